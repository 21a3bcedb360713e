/*
 * Parses a JSON object and returns a value wrapper holding the first nextRequestWaitMillis found,
 * whether written as a number or a numeric string. All other keys are skipped whole. The reader is
 * closed on every path, including the IOException thrown when the key is absent.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

@AutoValue
public abstract class WaitTimeResponse {
  @NonNull
  public static WaitTimeResponse parse(@NonNull Reader in) throws IOException {
    JsonReader reader = new JsonReader(in);

      try {
          reader.beginObject();

          while (reader.hasNext()) {
              String key = reader.nextName();
              if (key.equals("nextRequestWaitMillis")) {
                  // This value can be represented either as a JSON number or as a JSON string.
                  if (reader.peek() == JsonToken.STRING) {
                      // Long.parseLong throws NumberFormatException for non-numeric text. That is
                      // not an IOException, so it passes to the caller unchanged.
                      return of(Long.parseLong(reader.nextString()));
                  } else {
                      return of(reader.nextLong());
                  }
              } else {
                  reader.skipValue();
              }
          }

          throw new IOException("Response is missing nextRequestWaitMillis field.");
      } finally {
          reader.close();
      }
  }

  public abstract long getNextRequestWaitMillis();

  /**
   * Builds the AutoValue implementation, which gives equality and hashing by the wait value.
   */
  public static WaitTimeResponse of(long nextRequestWaitMillis) {
    return new AutoValue_WaitTimeResponse(nextRequestWaitMillis);
  }
}
