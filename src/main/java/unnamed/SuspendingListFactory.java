package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

public interface SuspendingListFactory extends kp4 {
   public List collectList(Object obj, Function2 function2);
}
