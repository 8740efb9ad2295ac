/*
 * Extends MeasureScope with one method that builds a list from an object and a two-argument
 * function.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

public interface SuspendingListFactory extends MeasureScope {
   public List collectList(Object obj, Function2 function2);
}
