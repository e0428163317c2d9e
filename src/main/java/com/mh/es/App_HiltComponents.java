/*
 * Declares the Dagger component tree that Hilt uses for this app, with one application-wide root
 * and seven child components covering activity-retained, service, activity, view model, view,
 * fragment and view-with-fragment lifetimes. Each child is attached to its parent by a small
 * builder module: it names the child in its subcomponents list and binds the child's Builder to
 * the matching Hilt builder type. Hilt's managers reach those builders through the entry-point
 * interfaces each component implements. The tree is root → activity-retained/service,
 * activity-retained → activity/view model, activity → fragment/view, fragment →
 * view-with-fragment. The injector interfaces a component implements fix which Android classes it
 * can inject.
 */
package com.mh.es;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.api.common.cache.CommonCacheModule;
import com.api.common.dialog.DialogModule;
import com.api.common.init.CommonInitModule;
import com.api.common.network.CommonNetworkModule;
import com.api.common.thirdlogin.ThirdLoginModule;
import com.api.common.ui.activity.WexinBaseActivity_GeneratedInjector;
import com.api.common.viewmodel.AppViewModel_HiltModules;
import com.api.common.viewmodel.ProductViewModel_HiltModules;
import com.api.common.viewmodel.ThirdLoginViewModel_HiltModules;
import com.api.common.viewmodel.TradeViewModel_HiltModules;
import com.api.common.viewmodel.UserViewModel_HiltModules;
import com.lx.app.es.wxapi.WXEntryActivity_GeneratedInjector;
import com.lx.app.es.wxapi.WXPayEntryActivity_GeneratedInjector;
import com.lx.tbs.module.OpenFileModule;
import com.mh.archive.module.ArchiveModule;
import com.mh.archive.ui.activity.ArchiveViewActivity_GeneratedInjector;
import com.mh.common.module.CommonModule;
import com.mh.common.ui.activity.CommonShopActivity_GeneratedInjector;
import com.mh.doc2pdf.database.Doc2PdfDbModule;
import com.mh.doc2pdf.module.Doc2PdfModule;
import com.mh.doc2pdf.ui.activity.ImageProcessActivity_GeneratedInjector;
import com.mh.doc2pdf.ui.activity.ImageToPdfActivity_GeneratedInjector;
import com.mh.doc2pdf.ui.activity.OcrActivity_GeneratedInjector;
import com.mh.doc2pdf.ui.activity.ScannerListActivity_GeneratedInjector;
import com.mh.es.database.ZjzDatabaseModule;
import com.mh.es.network.ZjzNetworkModule;
import com.mh.es.ui.activity.AboutActivity_GeneratedInjector;
import com.mh.es.ui.activity.AppFolderActivity_GeneratedInjector;
import com.mh.es.ui.activity.FileActivity_GeneratedInjector;
import com.mh.es.ui.activity.FolderActivity_GeneratedInjector;
import com.mh.es.ui.activity.LauncherActivity_GeneratedInjector;
import com.mh.es.ui.activity.MainActivity_GeneratedInjector;
import com.mh.es.ui.activity.OpenActivity_GeneratedInjector;
import com.mh.es.ui.activity.PhotoActivity_GeneratedInjector;
import com.mh.es.ui.activity.SearchActivity_GeneratedInjector;
import com.mh.es.ui.activity.UserActivity_GeneratedInjector;
import com.mh.es.ui.activity.WebActivity_GeneratedInjector;
import com.mh.es.ui.fragment.FileListFragment_GeneratedInjector;
import com.mh.es.ui.fragment.FileTypeFragment_GeneratedInjector;
import com.mh.es.ui.fragment.PhotoFragment_GeneratedInjector;
import com.mh.es.ui.view.ControlViewModule;
import com.mh.es.viewmodel.FileListViewModel_HiltModules;
import com.mh.es.viewmodel.FolderViewModel_HiltModules;
import com.mh.es.viewmodel.MainViewModel_HiltModules;
import com.mh.es.viewmodel.ZjzViewModel_HiltModules;
import com.mh.filesearch.module.FileSearchModule;
import com.mh.filesearch.work.FileSearchWork_HiltModule;
import com.mh.player.module.PlayerModule;
import com.obleren.imgview.module.ImgViewModule;
import com.obleren.tools.module.ToolsModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/** A class containing all components and their relationships used by Hilt. */
public final class App_HiltComponents {
  /**
   * Only a namespace for the nested component types; nothing creates it.
   */
  private App_HiltComponents() {
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          CommonCacheModule.class,
          CommonInitModule.class,
          CommonModule.class,
          CommonNetworkModule.class,
          Doc2PdfDbModule.class,
          Doc2PdfModule.class,
          FileSearchModule.class,
          FileSearchWork_HiltModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ThirdLoginModule.class,
          ToolsModule.class,
          ZjzDatabaseModule.class,
          ZjzNetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so every activity component is built inside an
   * activity-retained component and can use its bindings.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed by ActivityRetainedC, so ViewModelC is a sibling of ActivityC rather than its
   * child, and the view model components cannot see activity-level bindings such as
   * DialogModule's.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityC, so plain views get activity bindings but not fragment ones.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityC, making each fragment component a child of its activity's component.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by FragmentC, so views created with a fragment also see that fragment's bindings.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed directly by SingletonC, so services see only application-wide bindings, never
   * activity ones.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Outlives configuration changes of an activity and is the parent of both ActivityC and
   * ViewModelC. Every view model whose KeyModule is listed here also has its BindsModule listed in
   * ViewModelC. Adding a view model needs an entry in both lists. The lifecycle module and the
   * matching entry point let Hilt's retained-component manager reach the retained lifecycle.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AppViewModel_HiltModules.KeyModule.class,
          FileListViewModel_HiltModules.KeyModule.class,
          FolderViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ProductViewModel_HiltModules.KeyModule.class,
          ThirdLoginViewModel_HiltModules.KeyModule.class,
          TradeViewModel_HiltModules.KeyModule.class,
          UserViewModel_HiltModules.KeyModule.class,
          ZjzViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Adds nothing to Hilt's builder interface, so building this component takes only what
    // ActivityRetainedComponentBuilder declares.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Has no modules of its own, so a service can only receive bindings from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Implementing an activity's injector interface gives this component an inject method for that
   * activity. An activity that has no interface listed here cannot be injected through it.
   * ImgViewModule and PlayerModule are also installed in FragmentC. The entry points let Hilt's
   * managers fetch view model factories and the fragment and view builders from an activity's
   * component.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          ArchiveModule.class,
          ControlViewModule.class,
          DialogModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ImgViewModule.class,
          OpenFileModule.class,
          PlayerModule.class
      }
  )
  public abstract static class ActivityC implements WexinBaseActivity_GeneratedInjector,
      WXEntryActivity_GeneratedInjector, WXPayEntryActivity_GeneratedInjector,
      ArchiveViewActivity_GeneratedInjector, CommonShopActivity_GeneratedInjector,
      ImageProcessActivity_GeneratedInjector, ImageToPdfActivity_GeneratedInjector,
      OcrActivity_GeneratedInjector, ScannerListActivity_GeneratedInjector,
      AboutActivity_GeneratedInjector, AppFolderActivity_GeneratedInjector,
      FileActivity_GeneratedInjector, FolderActivity_GeneratedInjector,
      LauncherActivity_GeneratedInjector, MainActivity_GeneratedInjector,
      OpenActivity_GeneratedInjector, PhotoActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector, UserActivity_GeneratedInjector,
      WebActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds each view model's BindsModule, one for every KeyModule in ActivityRetainedC. The
   * ViewModelFactoriesEntryPoint is how HiltViewModelFactory reaches those bindings.
   */
  @Subcomponent(
      modules = {
          AppViewModel_HiltModules.BindsModule.class,
          FileListViewModel_HiltModules.BindsModule.class,
          FolderViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          ProductViewModel_HiltModules.BindsModule.class,
          ThirdLoginViewModel_HiltModules.BindsModule.class,
          TradeViewModel_HiltModules.BindsModule.class,
          UserViewModel_HiltModules.BindsModule.class,
          ZjzViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Has no modules, so plain views only get bindings from the activity component above them.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Only FileListFragment, FileTypeFragment and PhotoFragment have injector interfaces here. The
   * view-with-fragment entry point lets views inside these fragments build a ViewWithFragmentC.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          ImgViewModule.class,
          PlayerModule.class
      }
  )
  public abstract static class FragmentC implements FileListFragment_GeneratedInjector,
      FileTypeFragment_GeneratedInjector, PhotoFragment_GeneratedInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules of its own. Its bindings come from the fragment, activity and higher components
   * above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
