/*
 * Builds Result objects for dependency injection. The constructor keeps one Provider per
 * dependency, and each get call asks every provider for a value, in constructor order, then passes
 * the five values to newInstance. create is a static shortcut to the constructor. newInstance lets
 * a caller that already holds the five dependencies build a Result without any providers.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ResultFactory implements Supplier<Result> {
  public final Provider<Executor> executorProvider;
  public final Provider<Manager> managerProvider;
  public final Provider<ContextClickListener> contextClickListenerProvider;
  public final Provider<AccessibilityManager> accessibilityManagerProvider;
  public final Provider<HandlerWrapper> handlerWrapperProvider;

  public ResultFactory(Provider<Executor> executorProvider, Provider<Manager> managerProvider,
      Provider<ContextClickListener> contextClickListenerProvider, Provider<AccessibilityManager> accessibilityManagerProvider, Provider<HandlerWrapper> handlerWrapperProvider) {
    this.executorProvider = executorProvider;
    this.managerProvider = managerProvider;
    this.contextClickListenerProvider = contextClickListenerProvider;
    this.accessibilityManagerProvider = accessibilityManagerProvider;
    this.handlerWrapperProvider = handlerWrapperProvider;
  }

  @Override
  public Result get() {
    // Providers are queried only here, at call time, so the factory can be built before its
    // dependencies are ready, and each call constructs a new Result.
    return newInstance(executorProvider.get(), managerProvider.get(), contextClickListenerProvider.get(), accessibilityManagerProvider.get(), handlerWrapperProvider.get());
  }

  public static ResultFactory create(Provider<Executor> executorProvider,
      Provider<Manager> managerProvider, Provider<ContextClickListener> contextClickListenerProvider, Provider<AccessibilityManager> accessibilityManagerProvider, Provider<HandlerWrapper> handlerWrapperProvider) {
    return new ResultFactory(executorProvider, managerProvider, contextClickListenerProvider, accessibilityManagerProvider, handlerWrapperProvider);
  }

  public static Result newInstance(Executor executor, Manager manager,
      ContextClickListener contextClickListener, AccessibilityManager accessibilityManager, HandlerWrapper handlerWrapper) {
    return new Result(executor, manager, contextClickListener, accessibilityManager, handlerWrapper);
  }
}
