/*
 * Assembles an AppDependencies object on demand from an Application held by a module, two injected
 * providers and the default task runner.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;

public final class ApplicationComponentProvider implements Provider {
   public final InstanceHolder appModule;
   public final Provider configurationProvider;
   public final Provider repositoryProvider;

   public ApplicationComponentProvider(InstanceHolder appModule, Provider configurationProvider, Provider repositoryProvider) {
      this.appModule = appModule;
      this.configurationProvider = configurationProvider;
      this.repositoryProvider = repositoryProvider;
   }

   @Override
   public final AppDependencies get() {
      // The cast requires the module's held instance to be an Application.
      Application application = (Application)this.appModule.instance;
      Configuration configuration = (Configuration)this.configurationProvider.get();
      Repository repository = (Repository)this.repositoryProvider.get();
      TaskRunner runner = Runners.DEFAULT;
      Checks.checkNotNull(runner);
      return new AppDependencies(application, configuration, repository, runner, 17);
   }
}
