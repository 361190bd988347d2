/*
 * Wires the app's Hilt component graph. Builder takes the ApplicationContextModule and creates
 * SingletonCImpl, whose constructor sets up every application-level provider once. Child
 * components are made on demand through their builders, and each keeps the parent impls it reads
 * from: ActivityRetainedCImpl leads to ActivityCImpl, which leads to FragmentCImpl. ViewModelCImpl
 * reads SingletonCImpl's provider fields directly. The builders' setters null-check their argument
 * and then drop it, and build() uses only the parent impls. The view, view-with-fragment and
 * service components bind nothing and are empty anonymous classes.
 */
package com.elrono.g9smartmenu;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.elrono.g9smartmenu.di.AppModule_ProvideMenuApiFactory;
import com.elrono.g9smartmenu.di.AppModule_ProvideMenuRepositoryFactory;
import com.elrono.g9smartmenu.di.AppModule_ProvidesProgressBarDelegateFactory;
import com.elrono.g9smartmenu.di.DatabaseModule_ProvideCategoryDaoFactory;
import com.elrono.g9smartmenu.di.DatabaseModule_ProvideDatabaseFactory;
import com.elrono.g9smartmenu.di.DatabaseModule_ProvideDinetteFactory;
import com.elrono.g9smartmenu.network.MenuApi;
import com.elrono.g9smartmenu.persistance.PreferenceManager;
import com.elrono.g9smartmenu.persistance.PreferenceManager_Factory;
import com.elrono.g9smartmenu.persistance.room.dao.CategoryDao;
import com.elrono.g9smartmenu.persistance.room.dao.DinetteDao;
import com.elrono.g9smartmenu.persistance.room.db.MenuDataBase;
import com.elrono.g9smartmenu.repository.CartRepository;
import com.elrono.g9smartmenu.repository.CartRepository_Factory;
import com.elrono.g9smartmenu.repository.MenuRepository;
import com.elrono.g9smartmenu.screens.CartViewModel_Factory;
import com.elrono.g9smartmenu.screens.CartViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elrono.g9smartmenu.screens.SmartMenuViewModel_Factory;
import com.elrono.g9smartmenu.screens.SmartMenuViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elrono.g9smartmenu.screens.progressbar.ProgressBarDelegate;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The component tree of SmartMenuApplication_HiltComponents, one Impl and one Builder per
 * component. Singleton bindings sit behind DoubleCheck providers in SingletonCImpl; every other
 * binding is built afresh on each request.
 */
public final class DaggerSmartMenuApplication_HiltComponents_SingletonC {
  /**
   * No instances; builder() is the only entry point.
   */
  private DaggerSmartMenuApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null module is rejected here rather than when the component is built.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public SmartMenuApplication_HiltComponents.SingletonC build() {
      // build() fails if applicationContextModule was never called, because the module is the only
      // source of the Context that the database and PreferenceManager need.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  private static final class ActivityRetainedCBuilder implements SmartMenuApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // The holder is checked and discarded, because ActivityRetainedCImpl is built from the
      // singleton component alone.
      Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public SmartMenuApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  private static final class ActivityCBuilder implements SmartMenuApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // The activity is null-checked but not stored. ActivityCImpl needs only its two parent
      // components.
      Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public SmartMenuApplication_HiltComponents.ActivityC build() {
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
    }
  }

  /**
   * Keeps only the activity component, because a fragment reaches the view-model factory through
   * it.
   */
  private static final class FragmentCBuilder implements SmartMenuApplication_HiltComponents.FragmentC.Builder {
    private final ActivityCImpl activityCImpl;

    private FragmentCBuilder(ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public SmartMenuApplication_HiltComponents.FragmentC build() {
      return new FragmentCImpl(activityCImpl);
    }
  }

  private static final class ViewWithFragmentCBuilder implements SmartMenuApplication_HiltComponents.ViewWithFragmentC.Builder {
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SmartMenuApplication_HiltComponents.ViewWithFragmentC build() {
      // Nothing is bound at this level, so an empty component is returned each time.
      return new SmartMenuApplication_HiltComponents.ViewWithFragmentC() {
      };
    }
  }

  private static final class ViewCBuilder implements SmartMenuApplication_HiltComponents.ViewC.Builder {
    @Override
    public ViewCBuilder view(View view) {
      Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SmartMenuApplication_HiltComponents.ViewC build() {
      return new SmartMenuApplication_HiltComponents.ViewC() {
      };
    }
  }

  private static final class ViewModelCBuilder implements SmartMenuApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Neither view model takes a SavedStateHandle, so the handle is only null-checked.
      Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public SmartMenuApplication_HiltComponents.ViewModelC build() {
      // Each build makes a new ViewModelCImpl, so both view-model providers are created anew for
      // every ViewModelC.
      return new ViewModelCImpl(singletonCImpl);
    }
  }

  private static final class ServiceCBuilder implements SmartMenuApplication_HiltComponents.ServiceC.Builder {
    @Override
    public ServiceCBuilder service(Service service) {
      Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public SmartMenuApplication_HiltComponents.ServiceC build() {
      return new SmartMenuApplication_HiltComponents.ServiceC() {
      };
    }
  }

  /**
   * Both view models are built here, each with its own CartRepository or the singleton
   * MenuRepository.
   */
  private static final class ViewModelCImpl extends SmartMenuApplication_HiltComponents.ViewModelC {
    private final Provider<ViewModel> cartViewModelProvider;

    private final Provider<ViewModel> smartMenuViewModelProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ViewModelCImpl(SingletonCImpl singletonCImpl) {
      // The raw casts widen each concrete view-model factory to Provider<ViewModel> for the map
      // below. Both view models share the DoubleCheck ProgressBarDelegate, while PreferenceManager
      // is created anew each time a view model is built.
      this.cartViewModelProvider = (Provider) CartViewModel_Factory.create(singletonCImpl.cartRepositoryProvider, singletonCImpl.preferenceManagerProvider, singletonCImpl.providesProgressBarDelegateProvider);
      this.smartMenuViewModelProvider = (Provider) SmartMenuViewModel_Factory.create(singletonCImpl.provideMenuRepositoryProvider, singletonCImpl.preferenceManagerProvider, singletonCImpl.providesProgressBarDelegateProvider);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are the view models' full class names. MapBuilder is sized for exactly these two
      // entries.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(2)
          .put("com.elrono.g9smartmenu.screens.CartViewModel", cartViewModelProvider)
          .put("com.elrono.g9smartmenu.screens.SmartMenuViewModel", smartMenuViewModelProvider)
          .build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // No view model here takes assisted arguments, so the map is empty.
      return Collections.<String, Object>emptyMap();
    }
  }

  private static final class FragmentCImpl extends SmartMenuApplication_HiltComponents.FragmentC {
    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments use the activity's factory, so they see the same view-model keys and a
      // ViewModelCBuilder over the same singleton component.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder();
    }
  }

  private static final class ActivityCImpl extends SmartMenuApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Every MainActivity gets the same ProgressBarDelegate, because its provider is a
      // DoubleCheck in SingletonCImpl.
      MainActivity_MembersInjector.injectProgressBarDelegate(mainActivity, singletonCImpl.providesProgressBarDelegateProvider.get());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new InternalFactoryFactory from the two keys and a fresh
      // ViewModelCBuilder. Nothing is cached between calls.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Holds one key per view model in ViewModelCImpl's map, sized for two.
      return SetBuilder.<String>newSetBuilder(2)
          .add(CartViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(SmartMenuViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes itself, so every fragment builder reaches this activity's view-model factory.
      return new FragmentCBuilder(this);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder();
    }
  }

  private static final class ActivityRetainedCImpl extends SmartMenuApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // DoubleCheck makes getActivityRetainedLifecycle return one object for the whole life of
      // this retained component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component is tied to this retained component and the singleton.
      return new ActivityCBuilder(singletonCImpl, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  /**
   * AppModule and DatabaseModule bindings. MenuApi, ProgressBarDelegate, MenuRepository and
   * MenuDataBase are made once; the DAOs, PreferenceManager and CartRepository on every request.
   */
  private static final class SingletonCImpl extends SmartMenuApplication_HiltComponents.SingletonC {
    private final Provider<ProgressBarDelegate> providesProgressBarDelegateProvider;

    private final Provider<MenuApi> provideMenuApiProvider;

    private final Provider<MenuDataBase> provideDatabaseProvider;

    private final Provider<DinetteDao> provideDinetteProvider;

    private final Provider<CategoryDao> provideCategoryDaoProvider;

    private final Provider<MenuRepository> provideMenuRepositoryProvider;

    private final Provider<PreferenceManager> preferenceManagerProvider;

    private final Provider<CartRepository> cartRepositoryProvider;

    /**
     * Providers are assigned in dependency order: each factory keeps the Provider it is handed, so
     * the database comes before the DAOs, and the DAOs and the API come before both repositories.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModule) {
      // Yields the application passed into the module. Both the database and PreferenceManager
      // read it.
      Provider<Context> contextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModule);
      this.providesProgressBarDelegateProvider = DoubleCheck.provider(AppModule_ProvidesProgressBarDelegateFactory.create());
      this.provideMenuApiProvider = DoubleCheck.provider(AppModule_ProvideMenuApiFactory.create());
      // The database is made once, on the first get(). Each DAO request below calls this provider,
      // so every DAO comes from that one database.
      this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(contextProvider));
      this.provideDinetteProvider = DatabaseModule_ProvideDinetteFactory.create(provideDatabaseProvider);
      this.provideCategoryDaoProvider = DatabaseModule_ProvideCategoryDaoFactory.create(provideDatabaseProvider);
      // Built once, on first use, with the DAOs and API current at that moment. Later DAO requests
      // do not change the repository already held.
      this.provideMenuRepositoryProvider = DoubleCheck.provider(AppModule_ProvideMenuRepositoryFactory.create(provideDinetteProvider, provideCategoryDaoProvider, provideMenuApiProvider));
      this.preferenceManagerProvider = PreferenceManager_Factory.create(contextProvider);
      // Unscoped: every get() makes a new CartRepository. Each one still shares the singleton
      // MenuApi and DAOs taken from the same database.
      this.cartRepositoryProvider = CartRepository_Factory.create(provideMenuApiProvider, provideDinetteProvider, provideCategoryDaoProvider);
    }

    /**
     * SmartMenuApplication has no members to inject, so this is empty.
     */
    @Override
    public void injectSmartMenuApplication(SmartMenuApplication smartMenuApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set leaves the fragment context setting at its default.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder();
    }
  }
}
