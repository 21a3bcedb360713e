/*
 * Adapts the database registrar's component-creating lambda to the ComponentFactory interface,
 * exposing one shared stateless instance that forwards every create call to it.
 */
package unnamed;

import com.google.firebase.database.DatabaseRegistrar;

public final class DatabaseComponentFactory implements ComponentFactory {
    public static final DatabaseComponentFactory INSTANCE = new DatabaseComponentFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return DatabaseRegistrar._lambda$getComponents$0(container);
    }

    public static ComponentFactory getInstance() {
        return INSTANCE;
    }
}
