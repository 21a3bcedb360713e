package unnamed;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

/**
 * GIF解码选项。
 */
public final class GifOptions {

	/**
	 * GIF图片的解码格式。
	 */
	public static final Option<DecodeFormat> DECODE_FORMAT =
			Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);

	/**
	 * 是否禁用GIF动画，默认不禁用。
	 */
	public static final Option<Boolean> DISABLE_ANIMATION =
			Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);

}
