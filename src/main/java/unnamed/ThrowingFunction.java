/*
 * Generic single-method interface that maps one input value to one result.
 */
package unnamed;

public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {
  TResult apply(TInput t);
}
