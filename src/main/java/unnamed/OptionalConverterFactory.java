/*
 * Retrofit converter factory for response types declared as Optional<T>. It finds Retrofit's
 * converter for T and wraps each converted body in an Optional.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Animal Sniffer skips its JRE API check here, since Optional needs Java 8.
 */
@IgnoreJRERequirement
public final class OptionalConverterFactory extends Converter.Factory {
  public static final Converter.Factory FACTORY = new OptionalConverterFactory();

  @Override
  public @Nullable Converter<ResponseBody, ?> responseBodyConverter(
      Type type, Annotation[] annotations, Retrofit retrofit) {
    // Returning null lets Retrofit try its next factory for any type that is not Optional.
    if (Converter.Factory.getRawType(type) != Optional.class) return null;
    Type innerType = Converter.Factory.getParameterUpperBound(0, (ParameterizedType) type);
    // The delegate is whichever registered converter Retrofit finds for T, for example the one for
    // String when the type is Optional<String>.
    Converter<ResponseBody, Object> delegate =
        retrofit.responseBodyConverter(innerType, annotations);
    return new OptionalConverter<>(delegate);
  }

  @IgnoreJRERequirement
  public static final class OptionalConverter<T> implements Converter<ResponseBody, Optional<T>> {
    public final Converter<ResponseBody, T> delegate;

    public OptionalConverter(Converter<ResponseBody, T> delegate) {
      this.delegate = delegate;
    }

    @Override public Optional<T> convert(ResponseBody value) throws IOException {
      // A null from the delegate becomes Optional.empty() rather than a null result.
      return Optional.ofNullable(delegate.convert(value));
    }
  }
}
