/*
 * Builds and wires the app's object graph. A root component owns the component-wide providers for
 * the context, preferences manager, database and DAO, Retrofit and the video API, plus a
 * class-keyed table of per-screen factories. The app calls builder().application(app).build() and
 * then inject(BaseApplication), which gives the application a DispatchingAndroidInjector over that
 * table. When a screen asks that injector to inject it, the injector looks up the screen's class,
 * gets a new factory, creates a subcomponent tied to the root, and the subcomponent writes the
 * screen's fields. Screens that use UserViewModel get a subcomponent with its own unscoped
 * providers, so a new repository and view model are built on each request. Every other object is
 * shared through the root's cached providers.
 */
package com.teldato.recoverdeletedmessages.injection;

import android.app.Application;
import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.teldato.recoverdeletedmessages.BaseApplication;
import com.teldato.recoverdeletedmessages.BaseApplication_MembersInjector;
import com.teldato.recoverdeletedmessages.dataBase.AppDataBase;
import com.teldato.recoverdeletedmessages.dataBase.dao.PackCategoryDao;
import com.teldato.recoverdeletedmessages.injection.vm.ViewModelProviderFactory;
import com.teldato.recoverdeletedmessages.managers.PreferencesManager;
import com.teldato.recoverdeletedmessages.managers.PreferencesManager_Factory;
import com.teldato.recoverdeletedmessages.network.ShortVideoApi;
import com.teldato.recoverdeletedmessages.ui.activities.DirectChatActivity;
import com.teldato.recoverdeletedmessages.ui.activities.HomeActivity;
import com.teldato.recoverdeletedmessages.ui.activities.SplashActivity;
import com.teldato.recoverdeletedmessages.ui.activities.SplashActivity_MembersInjector;
import com.teldato.recoverdeletedmessages.ui.activities.StickerDetailsActivity;
import com.teldato.recoverdeletedmessages.ui.activities.StickerDetailsActivity_MembersInjector;
import com.teldato.recoverdeletedmessages.ui.activities.StickerListActivity;
import com.teldato.recoverdeletedmessages.ui.activities.StickerListActivity_MembersInjector;
import com.teldato.recoverdeletedmessages.ui.activities.SwipeableVideoActivity;
import com.teldato.recoverdeletedmessages.ui.activities.SwipeableVideoActivity_MembersInjector;
import com.teldato.recoverdeletedmessages.ui.activities.TutorialActivity;
import com.teldato.recoverdeletedmessages.ui.activities.TutorialActivity_MembersInjector;
import com.teldato.recoverdeletedmessages.ui.fragments.ReelsFragment;
import com.teldato.recoverdeletedmessages.ui.fragments.ReelsFragment_MembersInjector;
import com.teldato.recoverdeletedmessages.ui.fragments.ShortFragment;
import com.teldato.recoverdeletedmessages.ui.fragments.ShortFragment_MembersInjector;
import com.teldato.recoverdeletedmessages.ui.fragments.StickerFragment;
import com.teldato.recoverdeletedmessages.ui.fragments.StickerFragment_MembersInjector;
import com.teldato.recoverdeletedmessages.ui.repositories.UserRepository;
import com.teldato.recoverdeletedmessages.ui.repositories.UserRepository_Factory;
import com.teldato.recoverdeletedmessages.ui.viewmodels.UserViewModel;
import com.teldato.recoverdeletedmessages.ui.viewmodels.UserViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component behind AppComponent, created only through Builder because the constructor is
 * private. The unchecked and raw-type warnings are suppressed because the dispatch map stores each
 * typed subcomponent-factory provider under the shared AndroidInjector.Factory wildcard type by
 * raw casts.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Inside the anonymous Provider classes in initialize, this would mean the provider itself, so
  // they read this field to reach the component and pass it to each factory they create.
  public final DaggerAppComponent appComponent = this;

  // One provider per screen type, all assigned in initialize. Each get() creates a new factory
  // instead of caching one, which costs little because a factory stores only the root reference.
  public Provider<UiComponentModule_ContributeSplashActivity$SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  public Provider<UiComponentModule_ContributeTutorialActivity$TutorialActivitySubcomponent.Factory> tutorialActivitySubcomponentFactoryProvider;

  public Provider<UiComponentModule_ContributeSwipeableVideoActivity$SwipeableVideoActivitySubcomponent.Factory> swipeableVideoActivitySubcomponentFactoryProvider;

  public Provider<UiComponentModule_ContributeHomeActivity$HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  public Provider<UiComponentModule_ContributeStickerDetailsActivity$StickerDetailsActivitySubcomponent.Factory> stickerDetailsActivitySubcomponentFactoryProvider;

  public Provider<UiComponentModule_ContributeStickerFragment$StickerFragmentSubcomponent.Factory> stickerFragmentSubcomponentFactoryProvider;

  public Provider<UiComponentModule_ContributeReelsFragment$ReelsFragmentSubcomponent.Factory> reelsFragmentSubcomponentFactoryProvider;

  public Provider<UiComponentModule_ContributeShortFragment$ShortFragmentSubcomponent.Factory> shortFragmentSubcomponentFactoryProvider;

  public Provider<UiComponentModule_ContributeDirectChatActivity$DirectChatActivitySubcomponent.Factory> directChatActivitySubcomponentFactoryProvider;

  public Provider<UiComponentModule_ContributeStickerListActivity$StickerListActivitySubcomponent.Factory> stickerListActivitySubcomponentFactoryProvider;

  // Wraps the Application given to the builder, so get() returns that exact instance every time.
  public Provider<Application> applicationProvider;

  // The module derives the context from the application. DoubleCheck makes the module method run
  // at most once per component, so every consumer shares one context.
  public Provider<Context> providesContextProvider;

  // Per-component singleton built from the cached context on its first get(). It is shared by the
  // application and every screen that receives preferences.
  public Provider<PreferencesManager> preferencesManagerProvider;

  // Database from RoomModule, cached so it is opened once per component.
  public Provider<AppDataBase> getDatabaseManagerProvider;

  // The DAO is taken from the cached database and is itself cached, so all screens and
  // repositories share one DAO.
  public Provider<PackCategoryDao> getPackCategoryDaoProvider;

  // Retrofit instance built once by RetrofitModule and reused by the API provider below.
  public Provider<Retrofit> provideRetrofitProvider;

  // API built from the cached Retrofit and cached in turn. Every UserRepository made in any
  // subcomponent receives this one object.
  public Provider<ShortVideoApi> provideDailyMotionApiProvider;

  // Only Builder.build() calls this. All provider fields are filled before the constructor
  // returns, so no injection can observe them unset.
  private DaggerAppComponent(
      AppModule appModuleParam,
      RetrofitModule retrofitModuleParam,
      RoomModule roomModuleParam,
      Application applicationParam) {

    initialize(appModuleParam, retrofitModuleParam, roomModuleParam, applicationParam);

  }

  // Sole entry point for creating the component. Callers must supply an Application before
  // build().
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new HashMap with ten entries, one per injectable screen class, on every call. The
  // values are read from the provider fields at call time, so the map is only meaningful after
  // initialize has run. A screen class absent from this map has no factory for the dispatching
  // injector to find.
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
    map.put(SplashActivity.class, ((Provider) splashActivitySubcomponentFactoryProvider));
    map.put(TutorialActivity.class, ((Provider) tutorialActivitySubcomponentFactoryProvider));
    map.put(SwipeableVideoActivity.class, ((Provider) swipeableVideoActivitySubcomponentFactoryProvider));
    map.put(HomeActivity.class, ((Provider) homeActivitySubcomponentFactoryProvider));
    map.put(StickerDetailsActivity.class, ((Provider) stickerDetailsActivitySubcomponentFactoryProvider));
    map.put(StickerFragment.class, ((Provider) stickerFragmentSubcomponentFactoryProvider));
    map.put(ReelsFragment.class, ((Provider) reelsFragmentSubcomponentFactoryProvider));
    map.put(ShortFragment.class, ((Provider) shortFragmentSubcomponentFactoryProvider));
    map.put(DirectChatActivity.class, ((Provider) directChatActivitySubcomponentFactoryProvider));
    map.put(StickerListActivity.class, ((Provider) stickerListActivitySubcomponentFactoryProvider));
    return map;
  }

  public DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // Each caller gets a new DispatchingAndroidInjector over a fresh copy of the class map; this
    // includes the application and every injected screen. The second argument is the string-keyed
    // factory map, passed empty, so lookups go only through the class map.
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  // Assigns every provider field exactly once. The ten screen providers are independent of each
  // other, so their order here need not match the map order. The last seven statements must keep
  // their order, because each factory receives a provider field assigned earlier. Moving one above
  // its dependency would hand a null provider to that factory.
  @SuppressWarnings("unchecked")
  public final void initialize(final AppModule appModuleParam,
      final RetrofitModule retrofitModuleParam, final RoomModule roomModuleParam,
      final Application applicationParam) {
    // Like the nine providers after it, this returns a new factory bound to the root on every
    // get(), with nothing cached.
    this.splashActivitySubcomponentFactoryProvider = new Provider<UiComponentModule_ContributeSplashActivity$SplashActivitySubcomponent.Factory>() {
      @Override
      public UiComponentModule_ContributeSplashActivity$SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory(appComponent);
      }
    };
    this.tutorialActivitySubcomponentFactoryProvider = new Provider<UiComponentModule_ContributeTutorialActivity$TutorialActivitySubcomponent.Factory>() {
      @Override
      public UiComponentModule_ContributeTutorialActivity$TutorialActivitySubcomponent.Factory get() {
        return new TutorialActivitySubcomponentFactory(appComponent);
      }
    };
    this.swipeableVideoActivitySubcomponentFactoryProvider = new Provider<UiComponentModule_ContributeSwipeableVideoActivity$SwipeableVideoActivitySubcomponent.Factory>() {
      @Override
      public UiComponentModule_ContributeSwipeableVideoActivity$SwipeableVideoActivitySubcomponent.Factory get() {
        return new SwipeableVideoActivitySubcomponentFactory(appComponent);
      }
    };
    this.homeActivitySubcomponentFactoryProvider = new Provider<UiComponentModule_ContributeHomeActivity$HomeActivitySubcomponent.Factory>() {
      @Override
      public UiComponentModule_ContributeHomeActivity$HomeActivitySubcomponent.Factory get() {
        return new HomeActivitySubcomponentFactory(appComponent);
      }
    };
    this.stickerDetailsActivitySubcomponentFactoryProvider = new Provider<UiComponentModule_ContributeStickerDetailsActivity$StickerDetailsActivitySubcomponent.Factory>() {
      @Override
      public UiComponentModule_ContributeStickerDetailsActivity$StickerDetailsActivitySubcomponent.Factory get() {
        return new StickerDetailsActivitySubcomponentFactory(appComponent);
      }
    };
    this.stickerFragmentSubcomponentFactoryProvider = new Provider<UiComponentModule_ContributeStickerFragment$StickerFragmentSubcomponent.Factory>() {
      @Override
      public UiComponentModule_ContributeStickerFragment$StickerFragmentSubcomponent.Factory get() {
        return new StickerFragmentSubcomponentFactory(appComponent);
      }
    };
    this.stickerListActivitySubcomponentFactoryProvider = new Provider<UiComponentModule_ContributeStickerListActivity$StickerListActivitySubcomponent.Factory>() {
      @Override
      public UiComponentModule_ContributeStickerListActivity$StickerListActivitySubcomponent.Factory get() {
        return new StickerListActivitySubcomponentFactory(appComponent);
      }
    };
    this.shortFragmentSubcomponentFactoryProvider = new Provider<UiComponentModule_ContributeShortFragment$ShortFragmentSubcomponent.Factory>() {
      @Override
      public UiComponentModule_ContributeShortFragment$ShortFragmentSubcomponent.Factory get() {
        return new ShortFragmentSubcomponentFactory(appComponent);
      }
    };
    this.reelsFragmentSubcomponentFactoryProvider = new Provider<UiComponentModule_ContributeReelsFragment$ReelsFragmentSubcomponent.Factory>() {
      @Override
      public UiComponentModule_ContributeReelsFragment$ReelsFragmentSubcomponent.Factory get() {
        return new ReelsFragmentSubcomponentFactory(appComponent);
      }
    };
    this.directChatActivitySubcomponentFactoryProvider = new Provider<UiComponentModule_ContributeDirectChatActivity$DirectChatActivitySubcomponent.Factory>() {
      @Override
      public UiComponentModule_ContributeDirectChatActivity$DirectChatActivitySubcomponent.Factory get() {
        return new DirectChatActivitySubcomponentFactory(appComponent);
      }
    };
    // The builder has already rejected a null application, so the wrapped value is always present.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck caches the first value: the first get() runs the module method under a lock, and
    // later calls return the stored context. The application provider must already be assigned on
    // the line above.
    this.providesContextProvider = DoubleCheck.provider(AppModule_ProvidesContextFactory.create(appModuleParam, applicationProvider));
    // The preferences manager's factory fetches the context from the cached provider, so building
    // the first manager also creates the shared context if it does not exist yet.
    this.preferencesManagerProvider = DoubleCheck.provider(PreferencesManager_Factory.create(providesContextProvider));
    // The database provider depends only on the module instance and nothing else in this graph.
    this.getDatabaseManagerProvider = DoubleCheck.provider(RoomModule_GetDatabaseManagerFactory.create(roomModuleParam));
    // Because both providers are cached, the first DAO request opens the database once and every
    // later request returns the same DAO.
    this.getPackCategoryDaoProvider = DoubleCheck.provider(RoomModule_GetPackCategoryDaoFactory.create(roomModuleParam, getDatabaseManagerProvider));
    // Retrofit is built lazily on its first get() and then reused.
    this.provideRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(retrofitModuleParam));
    // Depends on the Retrofit provider assigned on the line above. Only the first get() builds the
    // API.
    this.provideDailyMotionApiProvider = DoubleCheck.provider(RetrofitModule_ProvideDailyMotionApiFactory.create(retrofitModuleParam, provideRetrofitProvider));
  }

  @Override
  public void inject(BaseApplication baseApplicationParam) {
    // Delegates to the method below; the return value is discarded.
    injectBaseApplication(baseApplicationParam);
  }

  // Fills the application in a fixed order. First comes its dispatching injector, which screens
  // later use to inject themselves. Then comes the preferences manager, whose first get() here
  // also creates the shared context.
  public final BaseApplication injectBaseApplication(BaseApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    BaseApplication_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    return instance;
  }

  // Collects the one required input. The modules cannot be set from outside; build() creates them
  // with their no-argument constructors.
  public static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application(...) is called; build() checks it.
     */
    public Application application;

    private Builder() {
    }

    @Override
    public Builder application(Application application) {
      // A null argument fails here at once with a NullPointerException, instead of surfacing later
      // in build().
      this.application = Preconditions.checkNotNull(application);
      // Returns the builder so calls can be chained, as in builder().application(app).build().
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application(...) was never called, so a component can
      // never be built without its Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build() creates fresh module instances and a fresh component. Two components built
      // from one builder therefore share no cached context, database, DAO or API.
      return new DaggerAppComponent(new AppModule(), new RetrofitModule(), new RoomModule(), application);
    }
  }

  // The dispatching injector reaches this through the class map when a SplashActivity asks to be
  // injected. Every create call yields a new subcomponent.
  public static final class SplashActivitySubcomponentFactory implements UiComponentModule_ContributeSplashActivity$SplashActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    private SplashActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UiComponentModule_ContributeSplashActivity$SplashActivitySubcomponent create(SplashActivity arg0) {
      // Rejects a null activity with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new SplashActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  // Holds only the root reference. Every object it hands out comes from the root's cached
  // providers, so the splash screen shares its DAO and preferences manager with all other screens.
  public static final class SplashActivitySubcomponentImpl implements UiComponentModule_ContributeSplashActivity$SplashActivitySubcomponent {
    public final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

    public final DaggerAppComponent appComponent;

    /**
     * The activity argument is accepted but not kept; only the root reference is stored.
     */
    private SplashActivitySubcomponentImpl(DaggerAppComponent appComponent, SplashActivity arg0) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    /**
     * Sets the activity's dispatching injector first, so the activity can later inject its own
     * fragments. Then it sets the shared DAO and preferences manager.
     */
    public final SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      SplashActivity_MembersInjector.injectPackCategoryDao(instance, appComponent.getPackCategoryDaoProvider.get());
      SplashActivity_MembersInjector.injectPreferencesManager(instance, appComponent.preferencesManagerProvider.get());
      return instance;
    }
  }

  // Creates a new tutorial subcomponent per injection request, all bound to the same root.
  public static final class TutorialActivitySubcomponentFactory implements UiComponentModule_ContributeTutorialActivity$TutorialActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    private TutorialActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UiComponentModule_ContributeTutorialActivity$TutorialActivitySubcomponent create(TutorialActivity arg0) {
      // Rejects a null activity before the subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new TutorialActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  // Like the splash subcomponent, it holds only the root reference and builds no providers of its
  // own.
  public static final class TutorialActivitySubcomponentImpl implements UiComponentModule_ContributeTutorialActivity$TutorialActivitySubcomponent {
    public final TutorialActivitySubcomponentImpl tutorialActivitySubcomponentImpl = this;

    public final DaggerAppComponent appComponent;

    private TutorialActivitySubcomponentImpl(DaggerAppComponent appComponent, TutorialActivity arg0) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(TutorialActivity arg0) {
      injectTutorialActivity(arg0);
    }

    /**
     * Gives the activity its dispatching injector and the shared DAO, but no preferences manager.
     */
    public final TutorialActivity injectTutorialActivity(TutorialActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      TutorialActivity_MembersInjector.injectPackCategoryDao(instance, appComponent.getPackCategoryDaoProvider.get());
      return instance;
    }
  }

  // Called by the dispatching injector for SwipeableVideoActivity; each call yields a new
  // subcomponent.
  public static final class SwipeableVideoActivitySubcomponentFactory implements UiComponentModule_ContributeSwipeableVideoActivity$SwipeableVideoActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    private SwipeableVideoActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UiComponentModule_ContributeSwipeableVideoActivity$SwipeableVideoActivitySubcomponent create(SwipeableVideoActivity arg0) {
      // Rejects a null activity before anything is built.
      Preconditions.checkNotNull(arg0);
      return new SwipeableVideoActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  // Unlike the splash and tutorial subcomponents, this one builds its own repository and
  // view-model providers in initialize. They are wired to the root's cached context, API and DAO
  // providers.
  public static final class SwipeableVideoActivitySubcomponentImpl implements UiComponentModule_ContributeSwipeableVideoActivity$SwipeableVideoActivitySubcomponent {
    /**
     * Unscoped: each get() builds a new UserRepository, while its context, API and DAO still come
     * from the root's caches.
     */
    public Provider<UserRepository> userRepositoryProvider;

    /**
     * Unscoped: each get() builds a new UserViewModel over a new repository.
     */
    public Provider<UserViewModel> userViewModelProvider;

    public final SwipeableVideoActivitySubcomponentImpl swipeableVideoActivitySubcomponentImpl = this;

    public final DaggerAppComponent appComponent;

    private SwipeableVideoActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SwipeableVideoActivity arg0) {
      this.appComponent = appComponent;

      // Must run inside the constructor, because viewModelProviderFactory reads
      // userViewModelProvider and would otherwise map the class to null.
      initialize(arg0);

    }

    /**
     * A new map with exactly one entry, from UserViewModel.class to its provider. No other
     * ViewModel class has an entry here.
     */
    public final Map<Class<UserViewModel>, Provider<UserViewModel>> mapOfClassOfAndProviderOfViewModel() {
      Map<Class<UserViewModel>, Provider<UserViewModel>> map = new HashMap<>();
      map.put(UserViewModel.class, userViewModelProvider);
      return map;
    }

    /**
     * Each call returns a new factory over a new one-entry map. The factory receives the provider,
     * not an already built view model.
     */
    public final ViewModelProviderFactory viewModelProviderFactory() {
      return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SwipeableVideoActivity arg0) {
      // The repository factory receives the root's providers rather than their values, and fetches
      // from them each time it builds a repository.
      this.userRepositoryProvider = UserRepository_Factory.create(appComponent.providesContextProvider, appComponent.provideDailyMotionApiProvider, appComponent.getPackCategoryDaoProvider);
      // Chains on the provider assigned on the line above, so these two lines must stay in this
      // order.
      this.userViewModelProvider = UserViewModel_Factory.create(userRepositoryProvider);
    }

    @Override
    public void inject(SwipeableVideoActivity arg0) {
      injectSwipeableVideoActivity(arg0);
    }

    /**
     * Sets the dispatching injector first, then the view-model factory the activity uses to obtain
     * its UserViewModel.
     */
    public final SwipeableVideoActivity injectSwipeableVideoActivity(SwipeableVideoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      SwipeableVideoActivity_MembersInjector.injectViewModelProviderFactory(instance, viewModelProviderFactory());
      return instance;
    }
  }

  // Creates a new home-screen subcomponent for each injection request.
  public static final class HomeActivitySubcomponentFactory implements UiComponentModule_ContributeHomeActivity$HomeActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    private HomeActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UiComponentModule_ContributeHomeActivity$HomeActivitySubcomponent create(HomeActivity arg0) {
      // Rejects a null activity before the subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new HomeActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  // Holds only the root reference. The home screen receives nothing beyond its dispatching
  // injector.
  public static final class HomeActivitySubcomponentImpl implements UiComponentModule_ContributeHomeActivity$HomeActivitySubcomponent {
    public final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl = this;

    public final DaggerAppComponent appComponent;

    private HomeActivitySubcomponentImpl(DaggerAppComponent appComponent, HomeActivity arg0) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(HomeActivity arg0) {
      injectHomeActivity(arg0);
    }

    /**
     * Only the dispatching injector is set, which lets the home screen's fragments be injected
     * through the class map.
     */
    public final HomeActivity injectHomeActivity(HomeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Creates a new sticker-details subcomponent for each injection request.
  public static final class StickerDetailsActivitySubcomponentFactory implements UiComponentModule_ContributeStickerDetailsActivity$StickerDetailsActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    private StickerDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UiComponentModule_ContributeStickerDetailsActivity$StickerDetailsActivitySubcomponent create(StickerDetailsActivity arg0) {
      // Rejects a null activity before the subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new StickerDetailsActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  // Holds only the root reference and builds no providers of its own.
  public static final class StickerDetailsActivitySubcomponentImpl implements UiComponentModule_ContributeStickerDetailsActivity$StickerDetailsActivitySubcomponent {
    public final StickerDetailsActivitySubcomponentImpl stickerDetailsActivitySubcomponentImpl = this;

    public final DaggerAppComponent appComponent;

    private StickerDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent,
        StickerDetailsActivity arg0) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(StickerDetailsActivity arg0) {
      injectStickerDetailsActivity(arg0);
    }

    /**
     * Sets the dispatching injector, then the shared preferences manager; this screen gets no DAO
     * or view-model factory.
     */
    public final StickerDetailsActivity injectStickerDetailsActivity(StickerDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      StickerDetailsActivity_MembersInjector.injectPreferencesManager(instance, appComponent.preferencesManagerProvider.get());
      return instance;
    }
  }

  // Called for StickerFragment instances; the fragment is checked and a new subcomponent is
  // returned.
  public static final class StickerFragmentSubcomponentFactory implements UiComponentModule_ContributeStickerFragment$StickerFragmentSubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    private StickerFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UiComponentModule_ContributeStickerFragment$StickerFragmentSubcomponent create(StickerFragment arg0) {
      // Rejects a null fragment before the subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new StickerFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  // Called for StickerListActivity instances; each call yields a new subcomponent bound to the
  // root.
  public static final class StickerListActivitySubcomponentFactory implements UiComponentModule_ContributeStickerListActivity$StickerListActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    private StickerListActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UiComponentModule_ContributeStickerListActivity$StickerListActivitySubcomponent create(StickerListActivity arg0) {
      // Rejects a null activity before the subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new StickerListActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  // Builds its own repository and view-model providers, and also passes on the root's shared
  // preferences manager and DAO.
  public static final class StickerFragmentSubcomponentImpl implements UiComponentModule_ContributeStickerFragment$StickerFragmentSubcomponent {
    /**
     * Unscoped: each get() builds a new repository from the root's cached context, API and DAO.
     */
    public Provider<UserRepository> userRepositoryProvider;

    /**
     * Unscoped: each get() builds a new UserViewModel over a new repository.
     */
    public Provider<UserViewModel> userViewModelProvider;

    public final StickerFragmentSubcomponentImpl stickerFragmentSubcomponentImpl = this;

    public final DaggerAppComponent appComponent;

    private StickerFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        StickerFragment arg0) {
      this.appComponent = appComponent;

      // Runs in the constructor so the view-model provider exists before any injection reads it.
      initialize(arg0);

    }

    /**
     * A one-entry map from UserViewModel.class to its provider, rebuilt on every call.
     */
    public final Map<Class<UserViewModel>, Provider<UserViewModel>> mapOfClassOfAndProviderOfViewModel() {
      Map<Class<UserViewModel>, Provider<UserViewModel>> map = new HashMap<>();
      map.put(UserViewModel.class, userViewModelProvider);
      return map;
    }

    /**
     * Returns a new factory over a new map on each call.
     */
    public final ViewModelProviderFactory viewModelProviderFactory() {
      return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final StickerFragment arg0) {
      // Wires the repository to the root's providers; values are fetched only when a repository is
      // built.
      this.userRepositoryProvider = UserRepository_Factory.create(appComponent.providesContextProvider, appComponent.provideDailyMotionApiProvider, appComponent.getPackCategoryDaoProvider);
      this.userViewModelProvider = UserViewModel_Factory.create(userRepositoryProvider);
    }

    @Override
    public void inject(StickerFragment arg0) {
      injectStickerFragment(arg0);
    }

    /**
     * Uses the fragment variant of the injector setter. It then fills the view-model factory, the
     * shared preferences manager and the shared DAO, in that order.
     */
    public final StickerFragment injectStickerFragment(StickerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      StickerFragment_MembersInjector.injectViewModelProviderFactory(instance, viewModelProviderFactory());
      StickerFragment_MembersInjector.injectPreferencesManager(instance, appComponent.preferencesManagerProvider.get());
      StickerFragment_MembersInjector.injectPackCategoryDao(instance, appComponent.getPackCategoryDaoProvider.get());
      return instance;
    }
  }

  // Gives the same four members as the sticker-fragment subcomponent, but through the activity's
  // member injector and the activity variant of the injector setter.
  public static final class StickerListActivitySubcomponentImpl implements UiComponentModule_ContributeStickerListActivity$StickerListActivitySubcomponent {
    public Provider<UserRepository> userRepositoryProvider;

    public Provider<UserViewModel> userViewModelProvider;

    public final StickerListActivitySubcomponentImpl stickerFragmentSubcomponentImpl = this;

    public final DaggerAppComponent appComponent;

    private StickerListActivitySubcomponentImpl(DaggerAppComponent appComponent,
        StickerListActivity arg0) {
      this.appComponent = appComponent;

      // Runs in the constructor so userViewModelProvider is set before viewModelProviderFactory
      // can read it.
      initialize(arg0);

    }

    /**
     * A one-entry map from UserViewModel.class to its provider, rebuilt on every call.
     */
    public final Map<Class<UserViewModel>, Provider<UserViewModel>> mapOfClassOfAndProviderOfViewModel() {
      Map<Class<UserViewModel>, Provider<UserViewModel>> map = new HashMap<>();
      map.put(UserViewModel.class, userViewModelProvider);
      return map;
    }

    /**
     * Returns a new factory over a new map on each call.
     */
    public final ViewModelProviderFactory viewModelProviderFactory() {
      return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final StickerListActivity arg0) {
      // Same wiring as the other view-model subcomponents: the repository receives the root's
      // context, API and DAO providers.
      this.userRepositoryProvider = UserRepository_Factory.create(appComponent.providesContextProvider, appComponent.provideDailyMotionApiProvider, appComponent.getPackCategoryDaoProvider);
      this.userViewModelProvider = UserViewModel_Factory.create(userRepositoryProvider);
    }

    @Override
    public void inject(StickerListActivity arg0) {
      // Delegates to injectStickerFragment, which in this class takes a StickerListActivity.
      injectStickerFragment(arg0);
    }

    /**
     * Order: dispatching injector, view-model factory, preferences manager, DAO. The last two are
     * the root's shared instances.
     */
    public final StickerListActivity injectStickerFragment(StickerListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      StickerListActivity_MembersInjector.injectViewModelProviderFactory(instance, viewModelProviderFactory());
      StickerListActivity_MembersInjector.injectPreferencesManager(instance, appComponent.preferencesManagerProvider.get());
      StickerListActivity_MembersInjector.injectPackCategoryDao(instance, appComponent.getPackCategoryDaoProvider.get());
      return instance;
    }
  }

  // Called for ShortFragment instances; each call yields a new subcomponent.
  public static final class ShortFragmentSubcomponentFactory implements UiComponentModule_ContributeShortFragment$ShortFragmentSubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    private ShortFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UiComponentModule_ContributeShortFragment$ShortFragmentSubcomponent create(ShortFragment arg0) {
      // Rejects a null fragment before the subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new ShortFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  // Builds its own repository and view-model providers. The fragment receives only the view-model
  // factory and its dispatching injector.
  public static final class ShortFragmentSubcomponentImpl implements UiComponentModule_ContributeShortFragment$ShortFragmentSubcomponent {
    public Provider<UserRepository> userRepositoryProvider;

    public Provider<UserViewModel> userViewModelProvider;

    public final ShortFragmentSubcomponentImpl shortFragmentSubcomponentImpl = this;

    public final DaggerAppComponent appComponent;

    private ShortFragmentSubcomponentImpl(DaggerAppComponent appComponent, ShortFragment arg0) {
      this.appComponent = appComponent;

      // Runs in the constructor so the view-model provider is set before any injection reads it.
      initialize(arg0);

    }

    /**
     * A one-entry map from UserViewModel.class to its provider, rebuilt on every call.
     */
    public final Map<Class<UserViewModel>, Provider<UserViewModel>> mapOfClassOfAndProviderOfViewModel() {
      Map<Class<UserViewModel>, Provider<UserViewModel>> map = new HashMap<>();
      map.put(UserViewModel.class, userViewModelProvider);
      return map;
    }

    /**
     * Returns a new factory over a new map on each call.
     */
    public final ViewModelProviderFactory viewModelProviderFactory() {
      return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final ShortFragment arg0) {
      // The repository receives the root's providers and fetches their cached values when it is
      // built.
      this.userRepositoryProvider = UserRepository_Factory.create(appComponent.providesContextProvider, appComponent.provideDailyMotionApiProvider, appComponent.getPackCategoryDaoProvider);
      this.userViewModelProvider = UserViewModel_Factory.create(userRepositoryProvider);
    }

    @Override
    public void inject(ShortFragment arg0) {
      injectShortFragment(arg0);
    }

    /**
     * Sets the fragment's dispatching injector, then its view-model factory; it gets no direct DAO
     * or preferences manager.
     */
    public final ShortFragment injectShortFragment(ShortFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ShortFragment_MembersInjector.injectViewModelProviderFactory(instance, viewModelProviderFactory());
      return instance;
    }
  }

  // Called for ReelsFragment instances; each call yields a new subcomponent.
  public static final class ReelsFragmentSubcomponentFactory implements UiComponentModule_ContributeReelsFragment$ReelsFragmentSubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    private ReelsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UiComponentModule_ContributeReelsFragment$ReelsFragmentSubcomponent create(ReelsFragment arg0) {
      // Rejects a null fragment before the subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new ReelsFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  // Same shape as the short-fragment subcomponent: its own unscoped repository and view-model
  // providers over the root's cached ones.
  public static final class ReelsFragmentSubcomponentImpl implements UiComponentModule_ContributeReelsFragment$ReelsFragmentSubcomponent {
    public Provider<UserRepository> userRepositoryProvider;

    public Provider<UserViewModel> userViewModelProvider;

    public final ReelsFragmentSubcomponentImpl reelsFragmentSubcomponentImpl = this;

    public final DaggerAppComponent appComponent;

    private ReelsFragmentSubcomponentImpl(DaggerAppComponent appComponent, ReelsFragment arg0) {
      this.appComponent = appComponent;

      // Runs in the constructor so the view-model provider is set before any injection reads it.
      initialize(arg0);

    }

    /**
     * A one-entry map from UserViewModel.class to its provider, rebuilt on every call.
     */
    public final Map<Class<UserViewModel>, Provider<UserViewModel>> mapOfClassOfAndProviderOfViewModel() {
      Map<Class<UserViewModel>, Provider<UserViewModel>> map = new HashMap<>();
      map.put(UserViewModel.class, userViewModelProvider);
      return map;
    }

    /**
     * Returns a new factory over a new map on each call.
     */
    public final ViewModelProviderFactory viewModelProviderFactory() {
      return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final ReelsFragment arg0) {
      // The repository receives the root's context, API and DAO providers, not their values.
      this.userRepositoryProvider = UserRepository_Factory.create(appComponent.providesContextProvider, appComponent.provideDailyMotionApiProvider, appComponent.getPackCategoryDaoProvider);
      this.userViewModelProvider = UserViewModel_Factory.create(userRepositoryProvider);
    }

    @Override
    public void inject(ReelsFragment arg0) {
      injectReelsFragment(arg0);
    }

    /**
     * Sets the fragment's dispatching injector, then its view-model factory, and nothing else.
     */
    public final ReelsFragment injectReelsFragment(ReelsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ReelsFragment_MembersInjector.injectViewModelProviderFactory(instance, viewModelProviderFactory());
      return instance;
    }
  }

  // Called for DirectChatActivity instances; each call yields a new subcomponent.
  public static final class DirectChatActivitySubcomponentFactory implements UiComponentModule_ContributeDirectChatActivity$DirectChatActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    private DirectChatActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UiComponentModule_ContributeDirectChatActivity$DirectChatActivitySubcomponent create(DirectChatActivity arg0) {
      // Rejects a null activity before the subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new DirectChatActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  // Holds only the root reference and builds no providers of its own.
  public static final class DirectChatActivitySubcomponentImpl implements UiComponentModule_ContributeDirectChatActivity$DirectChatActivitySubcomponent {
    public final DirectChatActivitySubcomponentImpl directChatActivitySubcomponentImpl = this;

    public final DaggerAppComponent appComponent;

    private DirectChatActivitySubcomponentImpl(DaggerAppComponent appComponent,
        DirectChatActivity arg0) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(DirectChatActivity arg0) {
      injectDirectChatActivity(arg0);
    }

    /**
     * Only the dispatching injector is set; this screen receives no other dependency from the
     * graph.
     */
    public final DirectChatActivity injectDirectChatActivity(DirectChatActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }
}
