/*
 * Wires the app's object graph with Dagger Hilt. A single root component is created once from
 * module instances, and Hilt then builds child components from it for retained activity state,
 * activities, fragments, views, view models and services. Each root binding is reached through a
 * SwitchingProvider, which maps a numeric id to one factory method. All but one of these providers
 * are wrapped in DoubleCheck, so each object is created on first request and then shared by every
 * child component through its singletonC reference. Activity and fragment components build the
 * objects that need the Activity and set fields on specific screens through the matching
 * MembersInjector helpers. The Builder must receive an ApplicationContextModule before build(),
 * and the constructor runs initialize() before any provider can be asked for a value.
 */
package com.mh.es;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.api.common.cache.CommonCache;
import com.api.common.cache.CommonCacheModule;
import com.api.common.cache.CommonCacheModule_CommonCacheFactory;
import com.api.common.dialog.DialogModule;
import com.api.common.dialog.DialogModule_ProgressDialogFactory;
import com.api.common.dialog.ProgressDialog;
import com.api.common.init.CommonInit;
import com.api.common.init.CommonInitModule;
import com.api.common.init.CommonInitModule_CommonInitFactory;
import com.api.common.network.CommonNetwork;
import com.api.common.network.CommonNetworkCall;
import com.api.common.network.CommonNetworkModule;
import com.api.common.network.CommonNetworkModule_CommonNetworkCallFactory;
import com.api.common.network.CommonNetworkModule_CommonNetworkFactory;
import com.api.common.network.CommonNetworkModule_OkHttpClientFactory;
import com.api.common.network.CommonNetworkModule_ReleaseRetrofitFactory;
import com.api.common.thirdlogin.ThirdLogin;
import com.api.common.thirdlogin.ThirdLoginModule;
import com.api.common.thirdlogin.ThirdLoginModule_ThirdLoginFactory;
import com.api.common.ui.activity.WexinBaseActivity;
import com.api.common.ui.activity.WexinBaseActivity_MembersInjector;
import com.api.common.viewmodel.AppViewModel;
import com.api.common.viewmodel.AppViewModel_HiltModules_KeyModule_ProvideFactory;
import com.api.common.viewmodel.ProductViewModel;
import com.api.common.viewmodel.ProductViewModel_HiltModules_KeyModule_ProvideFactory;
import com.api.common.viewmodel.ThirdLoginViewModel;
import com.api.common.viewmodel.ThirdLoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.api.common.viewmodel.TradeViewModel;
import com.api.common.viewmodel.TradeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.api.common.viewmodel.UserViewModel;
import com.api.common.viewmodel.UserViewModel_HiltModules_KeyModule_ProvideFactory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.lx.app.es.wxapi.WXEntryActivity;
import com.lx.app.es.wxapi.WXEntryActivity_MembersInjector;
import com.lx.app.es.wxapi.WXPayEntryActivity;
import com.lx.app.es.wxapi.WXPayEntryActivity_MembersInjector;
import com.lx.tbs.module.OpenFile;
import com.lx.tbs.module.OpenFileModule;
import com.lx.tbs.module.OpenFileModule_OpenFileFactory;
import com.mh.archive.module.Archive;
import com.mh.archive.module.ArchiveModule;
import com.mh.archive.module.ArchiveModule_ArchiveFactory;
import com.mh.archive.ui.activity.ArchiveViewActivity;
import com.mh.archive.ui.activity.ArchiveViewActivity_MembersInjector;
import com.mh.common.module.Common;
import com.mh.common.module.CommonModule;
import com.mh.common.module.CommonModule_CommonFactory;
import com.mh.common.ui.activity.CommonShopActivity;
import com.mh.common.ui.activity.CommonShopActivity_MembersInjector;
import com.mh.doc2pdf.database.Doc2PdfDb;
import com.mh.doc2pdf.database.Doc2PdfDbModule;
import com.mh.doc2pdf.database.Doc2PdfDbModule_AppDatabaseFactory;
import com.mh.doc2pdf.database.Doc2PdfDbModule_PdfImageDaoFactory;
import com.mh.doc2pdf.database.Doc2PdfDbModule_PdfImagePackageDaoFactory;
import com.mh.doc2pdf.database.dao.PDFImageDao;
import com.mh.doc2pdf.database.dao.PDFImagePackageDao;
import com.mh.doc2pdf.module.Doc2Pdf;
import com.mh.doc2pdf.module.Doc2PdfModule;
import com.mh.doc2pdf.module.Doc2PdfModule_Doc2PdfFactory;
import com.mh.doc2pdf.ui.activity.ImageProcessActivity;
import com.mh.doc2pdf.ui.activity.ImageProcessActivity_MembersInjector;
import com.mh.doc2pdf.ui.activity.ImageToPdfActivity;
import com.mh.doc2pdf.ui.activity.ImageToPdfActivity_MembersInjector;
import com.mh.doc2pdf.ui.activity.OcrActivity;
import com.mh.doc2pdf.ui.activity.OcrActivity_MembersInjector;
import com.mh.doc2pdf.ui.activity.ScannerListActivity;
import com.mh.doc2pdf.ui.activity.ScannerListActivity_MembersInjector;
import com.mh.es.database.ZjzDatabaseModule;
import com.mh.es.network.ZjzNetwork;
import com.mh.es.network.ZjzNetworkCall;
import com.mh.es.network.ZjzNetworkModule;
import com.mh.es.network.ZjzNetworkModule_ZjzNetworkCallFactory;
import com.mh.es.network.ZjzNetworkModule_ZjzNetworkFactory;
import com.mh.es.ui.activity.AboutActivity;
import com.mh.es.ui.activity.AppFolderActivity;
import com.mh.es.ui.activity.FileActivity;
import com.mh.es.ui.activity.FolderActivity;
import com.mh.es.ui.activity.LauncherActivity;
import com.mh.es.ui.activity.LauncherActivity_MembersInjector;
import com.mh.es.ui.activity.MainActivity;
import com.mh.es.ui.activity.MainActivity_MembersInjector;
import com.mh.es.ui.activity.OpenActivity;
import com.mh.es.ui.activity.OpenActivity_MembersInjector;
import com.mh.es.ui.activity.PhotoActivity;
import com.mh.es.ui.activity.SearchActivity;
import com.mh.es.ui.activity.SearchActivity_MembersInjector;
import com.mh.es.ui.activity.UserActivity;
import com.mh.es.ui.activity.UserActivity_MembersInjector;
import com.mh.es.ui.activity.WebActivity;
import com.mh.es.ui.fragment.FileListFragment;
import com.mh.es.ui.fragment.FileListFragment_MembersInjector;
import com.mh.es.ui.fragment.FileTypeFragment;
import com.mh.es.ui.fragment.PhotoFragment;
import com.mh.es.ui.fragment.PhotoFragment_MembersInjector;
import com.mh.es.ui.view.ControlView;
import com.mh.es.ui.view.ControlViewModule;
import com.mh.es.ui.view.ControlViewModule_ControlViewFactory;
import com.mh.es.viewmodel.FileListViewModel;
import com.mh.es.viewmodel.FileListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mh.es.viewmodel.FolderViewModel;
import com.mh.es.viewmodel.FolderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mh.es.viewmodel.MainViewModel;
import com.mh.es.viewmodel.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mh.es.viewmodel.ZjzViewModel;
import com.mh.es.viewmodel.ZjzViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mh.filesearch.module.FileSearch;
import com.mh.filesearch.module.FileSearchModule;
import com.mh.filesearch.module.FileSearchModule_FileSearchFactory;
import com.mh.filesearch.module.FileSearchModule_UpdateDbFactory;
import com.mh.filesearch.module.UpdateDb;
import com.mh.filesearch.work.FileSearchWork;
import com.mh.filesearch.work.FileSearchWork_AssistedFactory;
import com.mh.player.module.Player;
import com.mh.player.module.PlayerModule;
import com.mh.player.module.PlayerModule_PlayerFactory;
import com.obleren.imgview.module.ImgView;
import com.obleren.imgview.module.ImgViewModule;
import com.obleren.imgview.module.ImgViewModule_ImgViewFactory;
import com.obleren.tools.module.Tools;
import com.obleren.tools.module.ToolsModule;
import com.obleren.tools.module.ToolsModule_ToolsFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component. It holds one instance of each application-level module and one provider per root
 * binding. Every child component keeps a reference to this object and reads its providers and
 * module fields directly, so these fields are shared state for the whole graph and must stay valid
 * for the life of the process.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerApp_HiltComponents_SingletonC extends App_HiltComponents.SingletonC {
  // Source of the application Context and the Application. Every root factory method that needs a
  // Context reads it through this module, and it is the one module that Builder.build() refuses to
  // create a default for.
  private final ApplicationContextModule applicationContextModule;

  // The module instances below are passed as the receiver to each module factory method.
  // Builder.build() guarantees that each field is non-null, creating a default instance for any
  // module the caller did not supply.
  private final ZjzNetworkModule zjzNetworkModule;

  private final Doc2PdfModule doc2PdfModule;

  private final FileSearchModule fileSearchModule;

  private final Doc2PdfDbModule doc2PdfDbModule;

  private final CommonCacheModule commonCacheModule;

  private final CommonNetworkModule commonNetworkModule;

  private final CommonInitModule commonInitModule;

  private final ThirdLoginModule thirdLoginModule;

  private final CommonModule commonModule;

  private final ToolsModule toolsModule;

  // Self-reference handed to every SwitchingProvider and child builder. The nested classes are
  // static, so this reference is how they call back into this component's private factory methods
  // and read its providers.
  private final DaggerApp_HiltComponents_SingletonC singletonC = this;

  // Cached UpdateDb, shared by every FileSearchWork run and by FileSearch, so both work against
  // the same object.
  private Provider<UpdateDb> updateDbProvider;

  // Unlike every other root provider, this one is not wrapped in DoubleCheck in initialize(). Each
  // get() therefore builds a new factory object, but the factories hold no state of their own
  // beyond the component, and all of them go through fileSearchWork().
  private Provider<FileSearchWork_AssistedFactory> fileSearchWork_AssistedFactoryProvider;

  // One OkHttpClient. It is used to build Retrofit and is also handed directly to ThirdLogin, so
  // both paths share the same client.
  private Provider<OkHttpClient> okHttpClientProvider;

  // One Retrofit instance, shared by CommonNetworkCall and ZjzNetworkCall, so both network layers
  // sit on the same client and configuration.
  private Provider<Retrofit> releaseRetrofitProvider;

  private Provider<CommonNetworkCall> commonNetworkCallProvider;

  // CommonCache is the most widely read root object. CommonNetwork, ThirdLogin, Common,
  // ZjzNetwork, several activities and all nine view models receive this one cached instance.
  private Provider<CommonCache> commonCacheProvider;

  private Provider<CommonNetwork> commonNetworkProvider;

  private Provider<CommonInit> commonInitProvider;

  private Provider<ThirdLogin> thirdLoginProvider;

  private Provider<Common> commonProvider;

  private Provider<Tools> toolsProvider;

  // One Doc2PdfDb. Both DAO providers take their DAO from this single database object.
  private Provider<Doc2PdfDb> appDatabaseProvider;

  private Provider<PDFImageDao> pdfImageDaoProvider;

  private Provider<Doc2Pdf> doc2PdfProvider;

  private Provider<PDFImagePackageDao> pdfImagePackageDaoProvider;

  // FileSearch depends on Tools, UpdateDb and Common, so its first get() may also create those
  // three.
  private Provider<FileSearch> fileSearchProvider;

  private Provider<ZjzNetworkCall> zjzNetworkCallProvider;

  private Provider<ZjzNetwork> zjzNetworkProvider;

  // Private, so instances come only from Builder.build(). That method has already replaced every
  // null module except applicationContextModule, which it requires.
  private DaggerApp_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam,
      CommonCacheModule commonCacheModuleParam,
      CommonInitModule commonInitModuleParam,
      CommonModule commonModuleParam,
      CommonNetworkModule commonNetworkModuleParam,
      Doc2PdfDbModule doc2PdfDbModuleParam,
      Doc2PdfModule doc2PdfModuleParam,
      FileSearchModule fileSearchModuleParam,
      ThirdLoginModule thirdLoginModuleParam,
      ToolsModule toolsModuleParam,
      ZjzNetworkModule zjzNetworkModuleParam) {
    // Module fields are stored before initialize() runs, but nothing is constructed here.
    // Providers read these fields only when get() is first called.
    this.applicationContextModule = applicationContextModuleParam;
    this.zjzNetworkModule = zjzNetworkModuleParam;
    this.doc2PdfModule = doc2PdfModuleParam;
    this.fileSearchModule = fileSearchModuleParam;
    this.doc2PdfDbModule = doc2PdfDbModuleParam;
    this.commonCacheModule = commonCacheModuleParam;
    this.commonNetworkModule = commonNetworkModuleParam;
    this.commonInitModule = commonInitModuleParam;
    this.thirdLoginModule = thirdLoginModuleParam;
    this.commonModule = commonModuleParam;
    this.toolsModule = toolsModuleParam;

    // initialize() has to finish inside the constructor. Child components and injectApp read the
    // provider fields directly, and a field left null would throw on first use.
    initialize(applicationContextModuleParam, commonCacheModuleParam, commonInitModuleParam, commonModuleParam, commonNetworkModuleParam, doc2PdfDbModuleParam, doc2PdfModuleParam, fileSearchModuleParam, thirdLoginModuleParam, toolsModuleParam, zjzNetworkModuleParam);

  }

  // Entry point for creating the root component. The caller must pass applicationContextModule on
  // the returned Builder before calling build().
  public static Builder builder() {
    return new Builder();
  }

  // Builds UpdateDb from its module and the application Context. It is called only through
  // SwitchingProvider id 1, and the DoubleCheck wrapper around that provider makes it run at most
  // once.
  private UpdateDb updateDb() {
    return FileSearchModule_UpdateDbFactory.updateDb(fileSearchModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Creates one worker per WorkManager run. appContext and params come from WorkManager for that
  // run, while UpdateDb is the shared cached instance.
  private FileSearchWork fileSearchWork(Context appContext, WorkerParameters params) {
    return new FileSearchWork(updateDbProvider.get(), appContext, params);
  }

  // Anonymous factory that forwards each create() call to fileSearchWork(). It captures only the
  // component, so creating many of them through the uncached provider costs little.
  private FileSearchWork_AssistedFactory fileSearchWork_AssistedFactory() {
    return new FileSearchWork_AssistedFactory() {
      @Override
      public FileSearchWork create(Context appContext, WorkerParameters params) {
        return singletonC.fileSearchWork(appContext, params);
      }
    };
  }

  // Maps the fully-qualified worker class name to its factory provider. HiltWorkerFactory looks up
  // the class name that WorkManager passes in, so this key string must equal FileSearchWork's
  // class name exactly. The raw Provider cast bridges Provider<FileSearchWork_AssistedFactory> to
  // the wildcard value type the map declares.
  private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
      ) {
    return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.mh.filesearch.work.FileSearchWork", (Provider) fileSearchWork_AssistedFactoryProvider);
  }

  // Builds a new HiltWorkerFactory over a new single-entry map on each call. injectApp2 calls it
  // once per App injection.
  private HiltWorkerFactory hiltWorkerFactory() {
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
  }

  // Reached through SwitchingProvider id 5. Asking okHttpClientProvider for its value here means
  // the first Retrofit request also creates the shared OkHttpClient (id 6).
  private Retrofit retrofit() {
    return CommonNetworkModule_ReleaseRetrofitFactory.releaseRetrofit(commonNetworkModule, okHttpClientProvider.get());
  }

  // Wraps the shared Retrofit. Because it pulls releaseRetrofitProvider, the first call builds
  // Retrofit and OkHttpClient before CommonNetworkCall exists.
  private CommonNetworkCall commonNetworkCall() {
    return CommonNetworkModule_CommonNetworkCallFactory.commonNetworkCall(commonNetworkModule, releaseRetrofitProvider.get());
  }

  // Needs only the application Context. It is cached under id 7 and reused by nearly every other
  // binding in the graph.
  private CommonCache commonCache() {
    return CommonCacheModule_CommonCacheFactory.commonCache(commonCacheModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Needs CommonNetworkCall and CommonCache. Its first request therefore creates
  // CommonNetworkCall, then Retrofit, then OkHttpClient, and also CommonCache, before this object
  // is constructed.
  private CommonNetwork commonNetwork() {
    return CommonNetworkModule_CommonNetworkFactory.commonNetwork(commonNetworkModule, commonNetworkCallProvider.get(), commonCacheProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Requested by injectApp2 while the App is being injected. Asking for it forces the whole
  // CommonNetwork chain to be built at that point rather than at some later first use.
  private CommonInit commonInit() {
    return CommonInitModule_CommonInitFactory.commonInit(commonInitModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), commonNetworkProvider.get());
  }

  // Takes OkHttpClient directly in addition to CommonNetwork. Both resolve to the same cached
  // client that sits inside Retrofit.
  private ThirdLogin thirdLogin() {
    return ThirdLoginModule_ThirdLoginFactory.thirdLogin(thirdLoginModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), commonCacheProvider.get(), commonNetworkProvider.get(), okHttpClientProvider.get());
  }

  // Combines the application Context with the shared cache. Common is then read by FileSearch,
  // several activity factories and MainViewModel.
  private Common common() {
    return CommonModule_CommonFactory.common(commonModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), commonCacheProvider.get());
  }

  // Needs only the application Context. It is cached under id 10 and used by Doc2Pdf, FileSearch,
  // Player, ControlView and several activities.
  private Tools tools() {
    return ToolsModule_ToolsFactory.tools(toolsModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Builds the database from the application Context. It is cached under id 12, so it is opened at
  // most once per component.
  private Doc2PdfDb doc2PdfDb() {
    return Doc2PdfDbModule_AppDatabaseFactory.appDatabase(doc2PdfDbModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Takes the DAO from the cached database, so PDFImageDao and PDFImagePackageDao always come from
  // the same Doc2PdfDb.
  private PDFImageDao pDFImageDao() {
    return Doc2PdfDbModule_PdfImageDaoFactory.pdfImageDao(doc2PdfDbModule, appDatabaseProvider.get());
  }

  // Combines the application Context with the cached Tools. Its first request also creates Tools
  // if it is not yet built.
  private Doc2Pdf doc2Pdf() {
    return Doc2PdfModule_Doc2PdfFactory.doc2Pdf(doc2PdfModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), toolsProvider.get());
  }

  // Second DAO over the same cached database. It is reached through id 14.
  private PDFImagePackageDao pDFImagePackageDao() {
    return Doc2PdfDbModule_PdfImagePackageDaoFactory.pdfImagePackageDao(doc2PdfDbModule, appDatabaseProvider.get());
  }

  // Its first request may create Tools, UpdateDb and Common, in that argument order, before
  // FileSearch itself is built.
  private FileSearch fileSearch() {
    return FileSearchModule_FileSearchFactory.fileSearch(fileSearchModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), toolsProvider.get(), updateDbProvider.get(), commonProvider.get());
  }

  // Built on the same Retrofit as CommonNetworkCall, so both call layers share one client.
  private ZjzNetworkCall zjzNetworkCall() {
    return ZjzNetworkModule_ZjzNetworkCallFactory.zjzNetworkCall(zjzNetworkModule, releaseRetrofitProvider.get());
  }

  // Combines the shared cache, CommonNetwork and its own ZjzNetworkCall. Its first request can
  // therefore build most of the network chain, down to OkHttpClient.
  private ZjzNetwork zjzNetwork() {
    return ZjzNetworkModule_ZjzNetworkFactory.zjzNetwork(zjzNetworkModule, commonCacheProvider.get(), commonNetworkProvider.get(), zjzNetworkCallProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Assigns every root provider. The id given to each SwitchingProvider must match the case in
  // SwitchingProvider.get() that builds that type, and the ids do not follow field order; for
  // example, Doc2PdfDb is 12 while PDFImageDao is 11. Assignment order does not matter, because
  // dependencies are resolved only when get() is first called, but every field must be set before
  // any get().
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam,
      final CommonCacheModule commonCacheModuleParam, final CommonInitModule commonInitModuleParam,
      final CommonModule commonModuleParam, final CommonNetworkModule commonNetworkModuleParam,
      final Doc2PdfDbModule doc2PdfDbModuleParam, final Doc2PdfModule doc2PdfModuleParam,
      final FileSearchModule fileSearchModuleParam,
      final ThirdLoginModule thirdLoginModuleParam, final ToolsModule toolsModuleParam,
      final ZjzNetworkModule zjzNetworkModuleParam) {
    // DoubleCheck.provider keeps the first result and returns it on every later call, using
    // double-checked locking. That makes each wrapped binding a single instance for the whole
    // application.
    this.updateDbProvider = DoubleCheck.provider(new SwitchingProvider<UpdateDb>(singletonC, 1));
    // Left unwrapped, unlike all the others, so every get() returns a new factory.
    this.fileSearchWork_AssistedFactoryProvider = new SwitchingProvider<>(singletonC, 0);
    this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonC, 6));
    this.releaseRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 5));
    this.commonNetworkCallProvider = DoubleCheck.provider(new SwitchingProvider<CommonNetworkCall>(singletonC, 4));
    this.commonCacheProvider = DoubleCheck.provider(new SwitchingProvider<CommonCache>(singletonC, 7));
    this.commonNetworkProvider = DoubleCheck.provider(new SwitchingProvider<CommonNetwork>(singletonC, 3));
    this.commonInitProvider = DoubleCheck.provider(new SwitchingProvider<CommonInit>(singletonC, 2));
    this.thirdLoginProvider = DoubleCheck.provider(new SwitchingProvider<ThirdLogin>(singletonC, 8));
    this.commonProvider = DoubleCheck.provider(new SwitchingProvider<Common>(singletonC, 9));
    this.toolsProvider = DoubleCheck.provider(new SwitchingProvider<Tools>(singletonC, 10));
    this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Doc2PdfDb>(singletonC, 12));
    this.pdfImageDaoProvider = DoubleCheck.provider(new SwitchingProvider<PDFImageDao>(singletonC, 11));
    this.doc2PdfProvider = DoubleCheck.provider(new SwitchingProvider<Doc2Pdf>(singletonC, 13));
    this.pdfImagePackageDaoProvider = DoubleCheck.provider(new SwitchingProvider<PDFImagePackageDao>(singletonC, 14));
    this.fileSearchProvider = DoubleCheck.provider(new SwitchingProvider<FileSearch>(singletonC, 15));
    this.zjzNetworkCallProvider = DoubleCheck.provider(new SwitchingProvider<ZjzNetworkCall>(singletonC, 17));
    this.zjzNetworkProvider = DoubleCheck.provider(new SwitchingProvider<ZjzNetwork>(singletonC, 16));
  }

  // Called with the App instance. It delegates to injectApp2, which sets the App's injected
  // fields.
  @Override
  public void injectApp(App app) {
    injectApp2(app);
  }

  // Each call returns a new builder, and each build() returns a new ActivityRetainedCImpl attached
  // to this same root.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  // Returns a new builder for a service component. That component carries only the root reference.
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  // The worker factory is set first, then CommonInit, whose get() builds CommonNetwork and its
  // chain. CommonCache is set last, and by then it is already cached because CommonNetwork needed
  // it. All three calls happen while the App is injected, so an exception from any of those
  // constructors surfaces at startup.
  private App injectApp2(App instance) {
    App_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
    App_MembersInjector.injectCommonInit(instance, commonInitProvider.get());
    App_MembersInjector.injectCommonCache(instance, commonCacheProvider.get());
    return instance;
  }

  // One class serves all 18 root bindings, ids 0 to 17. The int id picks the factory method in
  // get(), so no separate Provider class is needed per binding.
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final int id;

    /**
     * Keeps the component and the id. No work happens until get() is called.
     */
    SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Example: releaseRetrofitProvider holds id 5, so its first get() calls retrofit(). That
      // method asks okHttpClientProvider, which is id 6, and so runs CommonNetworkModule's
      // OkHttpClient factory. DoubleCheck then keeps both results for later calls.
      switch (id) {
        case 0: // com.mh.filesearch.work.FileSearchWork_AssistedFactory 
        return (T) singletonC.fileSearchWork_AssistedFactory();

        case 1: // com.mh.filesearch.module.UpdateDb 
        return (T) singletonC.updateDb();

        case 2: // com.api.common.init.CommonInit 
        return (T) singletonC.commonInit();

        case 3: // com.api.common.network.CommonNetwork 
        return (T) singletonC.commonNetwork();

        case 4: // com.api.common.network.CommonNetworkCall 
        return (T) singletonC.commonNetworkCall();

        case 5: // retrofit2.Retrofit 
        return (T) singletonC.retrofit();

        case 6: // okhttp3.OkHttpClient 
        // OkHttpClient has no private helper method, so the module factory is called directly with
        // the stored CommonNetworkModule.
        return (T) CommonNetworkModule_OkHttpClientFactory.okHttpClient(singletonC.commonNetworkModule);

        case 7: // com.api.common.cache.CommonCache 
        return (T) singletonC.commonCache();

        case 8: // com.api.common.thirdlogin.ThirdLogin 
        return (T) singletonC.thirdLogin();

        case 9: // com.mh.common.module.Common 
        return (T) singletonC.common();

        case 10: // com.obleren.tools.module.Tools 
        return (T) singletonC.tools();

        case 11: // com.mh.doc2pdf.database.dao.PDFImageDao 
        return (T) singletonC.pDFImageDao();

        case 12: // com.mh.doc2pdf.database.Doc2PdfDb 
        return (T) singletonC.doc2PdfDb();

        case 13: // com.mh.doc2pdf.module.Doc2Pdf 
        return (T) singletonC.doc2Pdf();

        case 14: // com.mh.doc2pdf.database.dao.PDFImagePackageDao 
        return (T) singletonC.pDFImagePackageDao();

        case 15: // com.mh.filesearch.module.FileSearch 
        return (T) singletonC.fileSearch();

        case 16: // com.mh.es.network.ZjzNetwork 
        return (T) singletonC.zjzNetwork();

        case 17: // com.mh.es.network.ZjzNetworkCall 
        return (T) singletonC.zjzNetworkCall();

        // Reached only if initialize() used an id that has no case here, which signals a numbering
        // mismatch between the two.
        default: throw new AssertionError(id);
      }
    }
  }

  // Needs no input beyond the root component, so build() can be called right away.
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  // Collects the View for a view hosted in a fragment. It carries the whole parent chain so the
  // new component can reach fragment, activity, retained and root state.
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view is rejected immediately by checkNotNull, before build() is reached.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view() was never called on this builder.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Like ViewWithFragmentCBuilder, but for views attached directly to an activity, so there is no
  // fragment link.
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      // Throws IllegalStateException if no view was set.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Needs the Fragment before build(). The new FragmentCImpl keeps the activity and retained
  // components for its own factories.
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Hilt supplies the SavedStateHandle of the view model being created. The handle is stored in
  // the resulting ViewModelCImpl and passed to every view model it builds.
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Throws IllegalStateException if savedStateHandle() was never called, so a ViewModelCImpl
      // never holds a null handle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  // Requires the Service instance before build(). The resulting component holds only the root
  // reference.
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  // Holds references to its four parent components and declares no bindings or injection methods
  // of its own.
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Keeps only its parent references and declares no bindings of its own.
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // One instance per Activity. It owns the activity-level modules and the Activity itself, builds
  // Activity-bound objects on request, and reads shared objects from the root component through
  // singletonC.
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * The Activity this component was built for. It is passed to every activity-level factory
     * (Archive, ControlView, ImgView, ProgressDialog, OpenFile and Player) and is also used by
     * FragmentCImpl.
     */
    private final Activity activity;

    /**
     * The activity-level modules are created fresh by ActivityCBuilder.build() for each activity
     * component, so no module instance is shared between activities.
     */
    private final ArchiveModule archiveModule;

    private final ControlViewModule controlViewModule;

    private final DialogModule dialogModule;

    private final ImgViewModule imgViewModule;

    private final OpenFileModule openFileModule;

    private final PlayerModule playerModule;

    private ActivityCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ArchiveModule archiveModuleParam,
        ControlViewModule controlViewModuleParam, DialogModule dialogModuleParam,
        ImgViewModule imgViewModuleParam, OpenFileModule openFileModuleParam,
        PlayerModule playerModuleParam, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;


      this.archiveModule = archiveModuleParam;
      this.controlViewModule = controlViewModuleParam;
      this.dialogModule = dialogModuleParam;
      this.imgViewModule = imgViewModuleParam;
      this.openFileModule = openFileModuleParam;
      this.playerModule = playerModuleParam;


    }

    /**
     * The public inject methods are called for each activity type, and each delegates to a private
     * method that sets that type's fields and returns the instance.
     */
    @Override
    public void injectWexinBaseActivity(WexinBaseActivity wexinBaseActivity) {
      injectWexinBaseActivity2(wexinBaseActivity);
    }

    @Override
    public void injectWXEntryActivity(WXEntryActivity wXEntryActivity) {
      injectWXEntryActivity2(wXEntryActivity);
    }

    @Override
    public void injectWXPayEntryActivity(WXPayEntryActivity wXPayEntryActivity) {
      injectWXPayEntryActivity2(wXPayEntryActivity);
    }

    @Override
    public void injectArchiveViewActivity(ArchiveViewActivity archiveViewActivity) {
      injectArchiveViewActivity2(archiveViewActivity);
    }

    @Override
    public void injectCommonShopActivity(CommonShopActivity commonShopActivity) {
      injectCommonShopActivity2(commonShopActivity);
    }

    @Override
    public void injectImageProcessActivity(ImageProcessActivity imageProcessActivity) {
      injectImageProcessActivity2(imageProcessActivity);
    }

    @Override
    public void injectImageToPdfActivity(ImageToPdfActivity imageToPdfActivity) {
      injectImageToPdfActivity2(imageToPdfActivity);
    }

    @Override
    public void injectOcrActivity(OcrActivity ocrActivity) {
      injectOcrActivity2(ocrActivity);
    }

    @Override
    public void injectScannerListActivity(ScannerListActivity scannerListActivity) {
      injectScannerListActivity2(scannerListActivity);
    }

    /**
     * Nothing is injected for AboutActivity; the override is required because the parent component
     * declares it.
     */
    @Override
    public void injectAboutActivity(AboutActivity aboutActivity) {
    }

    /**
     * Nothing is injected for this activity type.
     */
    @Override
    public void injectAppFolderActivity(AppFolderActivity appFolderActivity) {
    }

    @Override
    public void injectFileActivity(FileActivity fileActivity) {
    }

    @Override
    public void injectFolderActivity(FolderActivity folderActivity) {
    }

    @Override
    public void injectLauncherActivity(LauncherActivity launcherActivity) {
      injectLauncherActivity2(launcherActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectOpenActivity(OpenActivity openActivity) {
      injectOpenActivity2(openActivity);
    }

    /**
     * Empty body: this component sets no fields on PhotoActivity.
     */
    @Override
    public void injectPhotoActivity(PhotoActivity photoActivity) {
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
      injectSearchActivity2(searchActivity);
    }

    @Override
    public void injectUserActivity(UserActivity userActivity) {
      injectUserActivity2(userActivity);
    }

    /**
     * Empty body: this component sets no fields on WebActivity.
     */
    @Override
    public void injectWebActivity(WebActivity webActivity) {
    }

    /**
     * Gives Hilt's default view-model factory the Application, the set of view-model keys and a
     * fresh ViewModelCBuilder. A new instance is built on every call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Nine keys, one per view model. Hilt checks a requested view-model class against this set
      // before looking it up in ViewModelCImpl.getHiltViewModelMap(), so both must list the same
      // nine classes.
      return ImmutableSet.<String>of(AppViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FileListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FolderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProductViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ThirdLoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TradeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ZjzViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call starts a new builder tied to this activity's retained component, not to the
      // activity component itself.
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component along, so fragments reuse its modules and Activity.
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * This component does not cache the result; every call goes back to ArchiveModule. It also
     * calls progressDialog() itself, so each Archive comes with its own ProgressDialog request.
     */
    private Archive archive() {
      return ArchiveModule_ArchiveFactory.archive(archiveModule, activity, singletonC.commonProvider.get(), progressDialog());
    }

    /**
     * Calls progressDialog() and archive(), and archive() calls progressDialog() again. One
     * controlView() call therefore makes two ProgressDialog requests and one Archive request,
     * while Common and Tools come from root singletons.
     */
    private ControlView controlView() {
      return ControlViewModule_ControlViewFactory.controlView(controlViewModule, activity, singletonC.commonProvider.get(), progressDialog(), archive(), singletonC.toolsProvider.get());
    }

    /**
     * Depends only on the Activity. It is requested again by each injector that needs it.
     */
    private ImgView imgView() {
      return ImgViewModule_ImgViewFactory.imgView(imgViewModule, activity);
    }

    /**
     * The most used activity binding. It is never held in this component, so each injector or
     * factory that needs one makes its own request to DialogModule.
     */
    private ProgressDialog progressDialog() {
      return DialogModule_ProgressDialogFactory.progressDialog(dialogModule, activity);
    }

    /**
     * Depends only on the Activity. FragmentCImpl calls this method directly for its own
     * injections.
     */
    private OpenFile openFile() {
      return OpenFileModule_OpenFileFactory.openFile(openFileModule, activity);
    }

    /**
     * Pairs the Activity with the root Common and Tools singletons. FragmentCImpl has its own copy
     * of this method.
     */
    private Player player() {
      return PlayerModule_PlayerFactory.player(playerModule, activity, singletonC.commonProvider.get(), singletonC.toolsProvider.get());
    }

    /**
     * CommonCache and ThirdLogin are root singletons, so every activity injected through this
     * method and the next two sees the same instances.
     */
    private WexinBaseActivity injectWexinBaseActivity2(WexinBaseActivity instance) {
      WexinBaseActivity_MembersInjector.injectCache(instance, singletonC.commonCacheProvider.get());
      WexinBaseActivity_MembersInjector.injectThirdLogin(instance, singletonC.thirdLoginProvider.get());
      return instance;
    }

    private WXEntryActivity injectWXEntryActivity2(WXEntryActivity instance) {
      WXEntryActivity_MembersInjector.injectCache(instance, singletonC.commonCacheProvider.get());
      WXEntryActivity_MembersInjector.injectThirdLogin(instance, singletonC.thirdLoginProvider.get());
      return instance;
    }

    private WXPayEntryActivity injectWXPayEntryActivity2(WXPayEntryActivity instance) {
      WXPayEntryActivity_MembersInjector.injectCache(instance, singletonC.commonCacheProvider.get());
      WXPayEntryActivity_MembersInjector.injectThirdLogin(instance, singletonC.thirdLoginProvider.get());
      return instance;
    }

    /**
     * The injected ProgressDialog and the one inside Archive come from two separate
     * progressDialog() calls.
     */
    private ArchiveViewActivity injectArchiveViewActivity2(ArchiveViewActivity instance) {
      ArchiveViewActivity_MembersInjector.injectProgressDialog(instance, progressDialog());
      ArchiveViewActivity_MembersInjector.injectCommon(instance, singletonC.commonProvider.get());
      ArchiveViewActivity_MembersInjector.injectArchive(instance, archive());
      return instance;
    }

    /**
     * Common and CommonCache are shared singletons, while ProgressDialog is requested anew for
     * this activity.
     */
    private CommonShopActivity injectCommonShopActivity2(CommonShopActivity instance) {
      CommonShopActivity_MembersInjector.injectCommon(instance, singletonC.commonProvider.get());
      CommonShopActivity_MembersInjector.injectCommonCache(instance, singletonC.commonCacheProvider.get());
      CommonShopActivity_MembersInjector.injectProgressDialog(instance, progressDialog());
      return instance;
    }

    /**
     * Sets three fields: the shared Tools and PDFImageDao, plus a ProgressDialog requested for
     * this activity.
     */
    private ImageProcessActivity injectImageProcessActivity2(ImageProcessActivity instance) {
      ImageProcessActivity_MembersInjector.injectTools(instance, singletonC.toolsProvider.get());
      ImageProcessActivity_MembersInjector.injectProgressDialog(instance, progressDialog());
      ImageProcessActivity_MembersInjector.injectPdfImageDao(instance, singletonC.pdfImageDaoProvider.get());
      return instance;
    }

    /**
     * Sets seven fields. The two DAOs come from the same cached Doc2PdfDb, while ImgView and
     * ProgressDialog are requested for this activity.
     */
    private ImageToPdfActivity injectImageToPdfActivity2(ImageToPdfActivity instance) {
      ImageToPdfActivity_MembersInjector.injectCommon(instance, singletonC.commonProvider.get());
      ImageToPdfActivity_MembersInjector.injectDoc2Pdf(instance, singletonC.doc2PdfProvider.get());
      ImageToPdfActivity_MembersInjector.injectImgView(instance, imgView());
      ImageToPdfActivity_MembersInjector.injectPdfImageDao(instance, singletonC.pdfImageDaoProvider.get());
      ImageToPdfActivity_MembersInjector.injectPdfImagePackageDao(instance, singletonC.pdfImagePackageDaoProvider.get());
      ImageToPdfActivity_MembersInjector.injectProgressDialog(instance, progressDialog());
      ImageToPdfActivity_MembersInjector.injectTools(instance, singletonC.toolsProvider.get());
      return instance;
    }

    private OcrActivity injectOcrActivity2(OcrActivity instance) {
      OcrActivity_MembersInjector.injectTools(instance, singletonC.toolsProvider.get());
      OcrActivity_MembersInjector.injectCommon(instance, singletonC.commonProvider.get());
      OcrActivity_MembersInjector.injectProgressDialog(instance, progressDialog());
      return instance;
    }

    /**
     * Both DAOs share the one cached database.
     */
    private ScannerListActivity injectScannerListActivity2(ScannerListActivity instance) {
      ScannerListActivity_MembersInjector.injectPdfImageDao(instance, singletonC.pdfImageDaoProvider.get());
      ScannerListActivity_MembersInjector.injectPdfImagePackageDao(instance, singletonC.pdfImagePackageDaoProvider.get());
      return instance;
    }

    /**
     * Sets only the shared CommonCache.
     */
    private LauncherActivity injectLauncherActivity2(LauncherActivity instance) {
      LauncherActivity_MembersInjector.injectCommonCache(instance, singletonC.commonCacheProvider.get());
      return instance;
    }

    /**
     * Sets nine fields. Archive, ImgView, OpenFile and Player are requested per activity here,
     * while FileSearch, Doc2Pdf, Tools, Common and CommonCache are root singletons. The first
     * MainActivity may therefore trigger creation of FileSearch and UpdateDb.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectCommonCache(instance, singletonC.commonCacheProvider.get());
      MainActivity_MembersInjector.injectArchive(instance, archive());
      MainActivity_MembersInjector.injectFileSearch(instance, singletonC.fileSearchProvider.get());
      MainActivity_MembersInjector.injectImgView(instance, imgView());
      MainActivity_MembersInjector.injectCommon(instance, singletonC.commonProvider.get());
      MainActivity_MembersInjector.injectOpenFile(instance, openFile());
      MainActivity_MembersInjector.injectPlayer(instance, player());
      MainActivity_MembersInjector.injectDoc2pdf(instance, singletonC.doc2PdfProvider.get());
      MainActivity_MembersInjector.injectTools(instance, singletonC.toolsProvider.get());
      return instance;
    }

    private OpenActivity injectOpenActivity2(OpenActivity instance) {
      OpenActivity_MembersInjector.injectCommon(instance, singletonC.commonProvider.get());
      return instance;
    }

    /**
     * progressDialog() runs three times for one SearchActivity: once for the field and twice
     * inside controlView().
     */
    private SearchActivity injectSearchActivity2(SearchActivity instance) {
      SearchActivity_MembersInjector.injectPlayer(instance, player());
      SearchActivity_MembersInjector.injectCommon(instance, singletonC.commonProvider.get());
      SearchActivity_MembersInjector.injectOpenFile(instance, openFile());
      SearchActivity_MembersInjector.injectProgressDialog(instance, progressDialog());
      SearchActivity_MembersInjector.injectControlView(instance, controlView());
      return instance;
    }

    /**
     * Sets the shared cache and Common, plus a ProgressDialog requested for this activity.
     */
    private UserActivity injectUserActivity2(UserActivity instance) {
      UserActivity_MembersInjector.injectCache(instance, singletonC.commonCacheProvider.get());
      UserActivity_MembersInjector.injectCommon(instance, singletonC.commonProvider.get());
      UserActivity_MembersInjector.injectProgressDialog(instance, progressDialog());
      return instance;
    }
  }

  // One instance per Fragment. It has no modules of its own and builds its objects from the parent
  // ActivityCImpl's modules and Activity.
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to injectFileListFragment2, which sets seven fields.
     */
    @Override
    public void injectFileListFragment(FileListFragment fileListFragment) {
      injectFileListFragment2(fileListFragment);
    }

    /**
     * Nothing is injected for FileTypeFragment.
     */
    @Override
    public void injectFileTypeFragment(FileTypeFragment fileTypeFragment) {
    }

    @Override
    public void injectPhotoFragment(PhotoFragment photoFragment) {
      injectPhotoFragment2(photoFragment);
    }

    /**
     * Fragments reuse the activity's factory, so both see the same view-model key set.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // The new builder carries this fragment component as well as the activity and retained
      // components.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Built the same way as ActivityCImpl.player(), passing the host Activity rather than the
     * Fragment.
     */
    private Player player() {
      return PlayerModule_PlayerFactory.player(activityCImpl.playerModule, activityCImpl.activity, singletonC.commonProvider.get(), singletonC.toolsProvider.get());
    }

    /**
     * Also uses the activity's module and Activity, not the Fragment.
     */
    private ImgView imgView() {
      return ImgViewModule_ImgViewFactory.imgView(activityCImpl.imgViewModule, activityCImpl.activity);
    }

    /**
     * OpenFile and ControlView are taken from the activity component's methods, so each injection
     * makes new requests there, including ControlView's two ProgressDialog requests.
     */
    private FileListFragment injectFileListFragment2(FileListFragment instance) {
      FileListFragment_MembersInjector.injectFileSearch(instance, singletonC.fileSearchProvider.get());
      FileListFragment_MembersInjector.injectOpenFile(instance, activityCImpl.openFile());
      FileListFragment_MembersInjector.injectTools(instance, singletonC.toolsProvider.get());
      FileListFragment_MembersInjector.injectPlayer(instance, player());
      FileListFragment_MembersInjector.injectImgView(instance, imgView());
      FileListFragment_MembersInjector.injectCommon(instance, singletonC.commonProvider.get());
      FileListFragment_MembersInjector.injectControlView(instance, activityCImpl.controlView());
      return instance;
    }

    /**
     * Sets a Player built from the activity component's module and the shared Common.
     */
    private PhotoFragment injectPhotoFragment2(PhotoFragment instance) {
      PhotoFragment_MembersInjector.injectPlayer(instance, player());
      PhotoFragment_MembersInjector.injectCommon(instance, singletonC.commonProvider.get());
      return instance;
    }
  }

  // Created for one SavedStateHandle supplied by Hilt. It holds that handle and nine providers,
  // one per view model.
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private final SavedStateHandle savedStateHandle;

    private Provider<AppViewModel> appViewModelProvider;

    private Provider<FileListViewModel> fileListViewModelProvider;

    private Provider<FolderViewModel> folderViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<ProductViewModel> productViewModelProvider;

    private Provider<ThirdLoginViewModel> thirdLoginViewModelProvider;

    private Provider<TradeViewModel> tradeViewModelProvider;

    private Provider<UserViewModel> userViewModelProvider;

    private Provider<ZjzViewModel> zjzViewModelProvider;

    private ViewModelCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;

      initialize(savedStateHandleParam);

    }

    /**
     * These providers are not wrapped in DoubleCheck, so each get() constructs a new view model.
     * Ids 0 to 8 must match the cases in the nested SwitchingProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.appViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.fileListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.folderViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.productViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.thirdLoginViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.tradeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.userViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.zjzViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully-qualified class names and must match getViewModelKeys().
      // builderWithExpectedSize(9) sizes the builder for the nine puts, and ImmutableMap's builder
      // throws at build() if a key is duplicated.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(9).put("com.api.common.viewmodel.AppViewModel", ((Provider) appViewModelProvider)).put("com.mh.es.viewmodel.FileListViewModel", ((Provider) fileListViewModelProvider)).put("com.mh.es.viewmodel.FolderViewModel", ((Provider) folderViewModelProvider)).put("com.mh.es.viewmodel.MainViewModel", ((Provider) mainViewModelProvider)).put("com.api.common.viewmodel.ProductViewModel", ((Provider) productViewModelProvider)).put("com.api.common.viewmodel.ThirdLoginViewModel", ((Provider) thirdLoginViewModelProvider)).put("com.api.common.viewmodel.TradeViewModel", ((Provider) tradeViewModelProvider)).put("com.api.common.viewmodel.UserViewModel", ((Provider) userViewModelProvider)).put("com.mh.es.viewmodel.ZjzViewModel", ((Provider) zjzViewModelProvider)).build();
    }

    /**
     * Same id-switch pattern as the root SwitchingProvider, but it also holds this ViewModelCImpl
     * so each case can read the savedStateHandle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every view model gets this component's SavedStateHandle and the application Context,
        // while the network, cache and feature objects are root singletons. For example, id 3
        // builds MainViewModel from ZjzNetwork, CommonCache, FileSearch, Doc2Pdf and Common, so
        // the first MainViewModel may create all five.
        switch (id) {
          case 0: // com.api.common.viewmodel.AppViewModel 
          return (T) new AppViewModel(singletonC.commonNetworkProvider.get(), singletonC.commonCacheProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 1: // com.mh.es.viewmodel.FileListViewModel 
          return (T) new FileListViewModel(singletonC.commonCacheProvider.get(), singletonC.fileSearchProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 2: // com.mh.es.viewmodel.FolderViewModel 
          return (T) new FolderViewModel(singletonC.commonCacheProvider.get(), singletonC.fileSearchProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 3: // com.mh.es.viewmodel.MainViewModel 
          return (T) new MainViewModel(singletonC.zjzNetworkProvider.get(), singletonC.commonCacheProvider.get(), singletonC.fileSearchProvider.get(), singletonC.doc2PdfProvider.get(), singletonC.commonProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 4: // com.api.common.viewmodel.ProductViewModel 
          return (T) new ProductViewModel(singletonC.commonNetworkProvider.get(), singletonC.commonCacheProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 5: // com.api.common.viewmodel.ThirdLoginViewModel 
          return (T) new ThirdLoginViewModel(singletonC.commonNetworkProvider.get(), singletonC.commonCacheProvider.get(), singletonC.thirdLoginProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 6: // com.api.common.viewmodel.TradeViewModel 
          return (T) new TradeViewModel(singletonC.commonNetworkProvider.get(), singletonC.commonCacheProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 7: // com.api.common.viewmodel.UserViewModel 
          return (T) new UserViewModel(singletonC.commonNetworkProvider.get(), singletonC.commonCacheProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 8: // com.mh.es.viewmodel.ZjzViewModel 
          return (T) new ZjzViewModel(singletonC.zjzNetworkProvider.get(), singletonC.commonCacheProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), viewModelCImpl.savedStateHandle);

          // Reached only if initialize() assigned an id with no case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Survives activity recreation under Hilt's retained scope. It owns one cached
  // ActivityRetainedLifecycle and hands out a new ActivityCBuilder for each activity instance.
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached per retained component, so every call to getActivityRetainedLifecycle() on this
      // component returns the same lifecycle object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder per call. Each resulting activity component shares this retained component.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 is the only binding. Any other id means initialize() and this switch disagree.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Holds only the root reference and declares no service-level bindings.
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerApp_HiltComponents_SingletonC singletonC, Service serviceParam) {
      this.singletonC = singletonC;


    }
  }

  // Requires the Activity before build(). The activity-level modules are not supplied by callers
  // but created in build().
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // New module instances are made on each build(), and the Activity is passed last, matching
      // the ActivityCImpl constructor's parameter order.
      return new ActivityCImpl(singletonC, activityRetainedCImpl, new ArchiveModule(), new ControlViewModule(), new DialogModule(), new ImgViewModule(), new OpenFileModule(), new PlayerModule(), activity);
    }
  }

  // Collects module instances. Only applicationContextModule is required; every other module is
  // created with its no-arg constructor in build() if it was never set.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private ZjzNetworkModule zjzNetworkModule;

    private Doc2PdfModule doc2PdfModule;

    private FileSearchModule fileSearchModule;

    private Doc2PdfDbModule doc2PdfDbModule;

    private CommonCacheModule commonCacheModule;

    private CommonNetworkModule commonNetworkModule;

    private CommonInitModule commonInitModule;

    private ThirdLoginModule thirdLoginModule;

    private CommonModule commonModule;

    private ToolsModule toolsModule;

    private Builder() {
    }

    public Builder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      // Required. Without this call, build() throws.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder zjzNetworkModule(ZjzNetworkModule zjzNetworkModule) {
      this.zjzNetworkModule = Preconditions.checkNotNull(zjzNetworkModule);
      return this;
    }

    public Builder doc2PdfModule(Doc2PdfModule doc2PdfModule) {
      this.doc2PdfModule = Preconditions.checkNotNull(doc2PdfModule);
      return this;
    }

    public Builder fileSearchModule(FileSearchModule fileSearchModule) {
      this.fileSearchModule = Preconditions.checkNotNull(fileSearchModule);
      return this;
    }

    public Builder doc2PdfDbModule(Doc2PdfDbModule doc2PdfDbModule) {
      this.doc2PdfDbModule = Preconditions.checkNotNull(doc2PdfDbModule);
      return this;
    }

    public Builder commonCacheModule(CommonCacheModule commonCacheModule) {
      this.commonCacheModule = Preconditions.checkNotNull(commonCacheModule);
      return this;
    }

    public Builder commonNetworkModule(CommonNetworkModule commonNetworkModule) {
      this.commonNetworkModule = Preconditions.checkNotNull(commonNetworkModule);
      return this;
    }

    public Builder commonInitModule(CommonInitModule commonInitModule) {
      this.commonInitModule = Preconditions.checkNotNull(commonInitModule);
      return this;
    }

    public Builder thirdLoginModule(ThirdLoginModule thirdLoginModule) {
      this.thirdLoginModule = Preconditions.checkNotNull(thirdLoginModule);
      return this;
    }

    public Builder commonModule(CommonModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public Builder toolsModule(ToolsModule toolsModule) {
      this.toolsModule = Preconditions.checkNotNull(toolsModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder zjzDatabaseModule(ZjzDatabaseModule zjzDatabaseModule) {
      // Still rejects null through checkNotNull, even though the argument is then discarded.
      Preconditions.checkNotNull(zjzDatabaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      // Rejects null and otherwise ignores the argument.
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    public App_HiltComponents.SingletonC build() {
      // Throws IllegalStateException when applicationContextModule was never set. No default is
      // created for it.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Defaults are written into the Builder's own fields, so calling build() twice reuses the
      // same default module instances for both components.
      if (zjzNetworkModule == null) {
        this.zjzNetworkModule = new ZjzNetworkModule();
      }
      if (doc2PdfModule == null) {
        this.doc2PdfModule = new Doc2PdfModule();
      }
      if (fileSearchModule == null) {
        this.fileSearchModule = new FileSearchModule();
      }
      if (doc2PdfDbModule == null) {
        this.doc2PdfDbModule = new Doc2PdfDbModule();
      }
      if (commonCacheModule == null) {
        this.commonCacheModule = new CommonCacheModule();
      }
      if (commonNetworkModule == null) {
        this.commonNetworkModule = new CommonNetworkModule();
      }
      if (commonInitModule == null) {
        this.commonInitModule = new CommonInitModule();
      }
      if (thirdLoginModule == null) {
        this.thirdLoginModule = new ThirdLoginModule();
      }
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (toolsModule == null) {
        this.toolsModule = new ToolsModule();
      }
      // Arguments follow the constructor's parameter order, which differs from the field
      // declaration order.
      return new DaggerApp_HiltComponents_SingletonC(applicationContextModule, commonCacheModule, commonInitModule, commonModule, commonNetworkModule, doc2PdfDbModule, doc2PdfModule, fileSearchModule, thirdLoginModule, toolsModule, zjzNetworkModule);
    }
  }
}
