/*
 * Handles a menu click by calling a reflected Method on target with the clicked item; target and
 * method must be set before the first click.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class ReflectiveMenuClickListener
    implements MenuItem.OnMenuItemClickListener {

  public static final Class<?>[] PARAM_TYPES = new Class<?>[]{MenuItem.class};

  public Object target;
  public Method method;

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    Object localObject = target;
    Method menuItem = method;
    boolean returnValue;
    try {
      Class<?> returnType = menuItem.getReturnType();
      // A boolean result is returned as is and any other result counts as handled, while any
      // exception is reported and gives false.
      if (returnType == Boolean.TYPE) {
        returnValue = (Boolean) menuItem.invoke(localObject, item);
      } else {
        menuItem.invoke(localObject, item);
        returnValue = true;
      }
    } catch (Exception e) {
      LogHelper.report(e);
      returnValue = false;
    }
    return returnValue;
  }
}
