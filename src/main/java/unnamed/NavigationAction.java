/*
 * A no-argument callback that performs one navigation or UI action on a SettingsViewModel, chosen
 * by the actionId fixed at construction. Most ids go back, call navigateTo with a route name, call
 * navigate with an IntrinsicLambda options object, or open a web page in the browser from the view
 * model's context. Id 22 and the default branch instead cast the same object to ItemButtonHost or
 * SettingsHost. Every branch except the default returns Unit.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0
{
   public final int actionId;
   public final SettingsViewModel navigator;

   public NavigationAction(final SettingsViewModel navigator, final int actionId)
   {
      this.actionId = actionId;
      this.navigator = navigator;
   }
   
   @Override
   public final Object invoke()
   {
      final int action = this.actionId;
      final SettingsViewModel this$0 = this.navigator;
      // Several ids share behaviour. Ids 0, 1, 2 and 15 all go back, 6 and 10 open one page, and 7
      // and 11 open another. Ids 4 and 13 both navigate to main, but with IntrinsicLambda 8 and 7
      // respectively.
      switch(action)
      {
      case 0:
         Preconditions2.navigateBack(this$0);
         break;
      case 1:
         Preconditions2.navigateBack(this$0);      
         break;
      case 2:
         Preconditions2.navigateBack(this$0);      
         break;
      case 3:
         // getClass on the view model does nothing with its result; it only throws
         // NullPointerException when the view model is null.
         this$0.getClass();
         SettingsViewModel.navigateTo(this$0, "onboarding", null, 6);      
         break;
      case 4:
         this$0.navigate("main", new IntrinsicLambda(8));
         break;
      case 5:
      {
         final IntrinsicLambda startOptions = new IntrinsicLambda(9);
         this$0.getClass();
         this$0.navigate("start", startOptions);      
         break;
      }
      case 6:
         Browser.openUrl(this$0.context, "https://streaming.example/privacy-policy");      
         break;
      case 7:
         Browser.openUrl(this$0.context, "https://streaming.example/terms-of-use");      
         break;
      case 8:
         SettingsViewModel.navigateTo(this$0, "push_request", null, 6);      
         break;
      case 9:
         // Id 9 performs two navigations in order: first to main, then to push_request.
         this$0.navigate("main", new IntrinsicLambda(11));
         SettingsViewModel.navigateTo(this$0, "push_request", null, 6);      
         break;
      case 10:
         Browser.openUrl(this$0.context, "https://streaming.example/privacy-policy");      
         break;
      case 11:
         Browser.openUrl(this$0.context, "https://streaming.example/terms-of-use");      
         break;
      case 12:
      {
         final IntrinsicLambda authOptions = new IntrinsicLambda(10);
         this$0.getClass();
         // Fills the {auth_type} placeholder case-sensitively, giving the route auth/START.
         final String route = kotlin.text.StringsKt.replace("auth/{auth_type}", "{auth_type}", "START", false);
         this$0.navigate(route, authOptions);      
         break;
      }
      case 13:
         this$0.navigate("main", new IntrinsicLambda(7));
         break;
      case 14:
         this$0.getClass();
         SettingsViewModel.navigateTo(this$0, "store", null, 6);      
         break;
      case 15:
         Preconditions2.navigateBack(this$0);      
         break;
      case 16:
         this$0.getClass();
         SettingsViewModel.navigateTo(this$0, "edit_profile", null, 6);      
         break;
      case 17:
         this$0.getClass();
         SettingsViewModel.navigateTo(this$0, "settings", null, 6);      
         break;
      case 18:
         SettingsViewModel.navigateTo(this$0, "reset_password", null, 6);      
         break;
      case 19:
         SettingsViewModel.navigateTo(this$0, "email", null, 6);      
         break;
      case 20:
         SettingsViewModel.navigateTo(this$0, "facebook", null, 6);      
         break;
      case 21:
         SettingsViewModel.navigateTo(this$0, "google", null, 6);      
         break;
      case 22:
      {
         // Id 22 expects the view model to also be an ItemButtonHost, and the cast throws
         // ClassCastException otherwise.
         final ItemButtonHost host = (ItemButtonHost) (Object) this$0;
         final ActionButton button = host.button;
         // Enabled only when loaded and more than one item is present
         final boolean isEnabled;
         // For example, when loaded, itemCount 1 leaves the button disabled and itemCount 2
         // enables it. When not loaded, itemCount is never called.
         if (host.loaded)
         {
            isEnabled = host.itemCount() > 1;
         } else {
            isEnabled = false;
         }

         button.setEnabled(isEnabled);
         break;
      }
      default:
      {
         // Any unlisted id only null-checks the context and the settings store, then returns a
         // NoResult instead of Unit.
         final Context context = this$0.context;
         final SettingsStore store = ((SettingsHost) (Object) this$0).settings.store;
         context.getClass();
         store.getClass();
         return new NoResult();
      }
      } 

      return Unit.INSTANCE;   
   }
}
