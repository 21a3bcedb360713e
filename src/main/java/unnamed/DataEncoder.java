/*
 * Turns an object into bytes by handing it, together with per-class object encoders, per-class
 * value encoders and a fallback encoder, to a new ObjectEncoderContext on each call. Builder
 * collects the registrations, and build() copies both maps, so registrations made afterwards leave
 * an already built encoder unchanged.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class DataEncoder {
  public final Map<Class<?>, TypedRequest<?>> objectEncoders;
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  public final TypedRequest<Object> fallbackEncoder;

  public DataEncoder(
          Map<Class<?>, TypedRequest<?>> objectEncoders,
          Map<Class<?>, ValueEncoder<?>> valueEncoders,
          TypedRequest<Object> fallbackEncoder) {
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public void encode(@NonNull Object o, @NonNull OutputStream stream) throws IOException {
    new ObjectEncoderContext(stream, objectEncoders, valueEncoders, fallbackEncoder).encode(o);
  }

  @NonNull
  public byte[] encodeToBytes(@NonNull Object o) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    try {
      encode(o, stream);
    } catch (IOException impossible) {
    }
    return stream.toByteArray();
  }

  public static final class Builder implements EncoderConfigurator<Builder> {
    /**
     * Default fallback: any type with no registered encoder fails with an EncodingException that
     * names its canonical class name.
     */
    public static final TypedRequest<Object> throwingEncoder =
            (o,objectEncoderContext)->{
              throwUnsupported(o, objectEncoderContext);
            };

    public final Map<Class<?>, TypedRequest<?>> objectEncoders = new HashMap<>();
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();
    public TypedRequest<Object> fallbackEncoder = throwingEncoder;

    public static void throwUnsupported(Object o, ValueEncoderContext ignored) {
      throw new EncodingException(
              "Couldn't find encoder for type " + o.getClass().getCanonicalName());
    }

    public DataEncoder build() {
      return new DataEncoder(
              new HashMap<>(objectEncoders), new HashMap<>(valueEncoders), fallbackEncoder);
    }

    @NonNull
    public Builder configure(@NonNull EncoderConfig encoderConfig) {
      // The config object registers its encoders on this builder, and the same builder is returned
      // so calls can be chained.
      encoderConfig.configure(this);
      return this;
    }

    @Override
    @NonNull
    public <U> Builder registerEncoder(
            @NonNull Class<U> clazz, @NonNull TypedRequest<? super U> encoder) {
      objectEncoders.put(clazz, encoder);
      // Removing the value encoder means this object registration replaces any earlier value
      // registration for the same class.
      valueEncoders.remove(clazz);
      return this;
    }
  }
}
