/*
 * Contract that turns a value source into a float within an evaluation context.
 */
package unnamed;

public interface FloatResolver {

    float evaluate(ValueSource value, EvalContext context);
}
