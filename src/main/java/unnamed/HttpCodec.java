package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

import okio.Sink;

/** Encodes HTTP requests and decodes HTTP responses. */
public interface HttpCodec {
  /** Returns an output stream where the request body can be streamed. */
  Sink createRequestBody(Request request, long contentLength);

  void writeRequestHeaders(Request request) throws IOException;

  /** Flush the request. */
  void flushRequest();

  /** Flush and finish the request. */
  void finishRequest();

  /** Read and return response headers. */
  Response.Builder readResponseHeaders(boolean expectContinue) throws ProtocolException, ResponseException;

  /** Returns a stream that reads the response body. */
  ResponseBody openResponseBody(Response response);

  /** Cancel this stream. */
  void cancel();
}
