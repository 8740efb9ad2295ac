/*
 * A successful work result carrying output data. Two results are equal only when both are exactly
 * this class and their output data are equal. hashCode adds the data hash to the class-name hash
 * times 31, which keeps it consistent with equals. toString shows the output data.
 */
package unnamed;

public final class SuccessResult extends androidx.work.ListenableWorker.Result {
   public final androidx.work.Data outputData;

   public SuccessResult(androidx.work.Data outputData) {
      super();
      this.outputData = outputData;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null) {
         Class otherClass = other.getClass();
         if (SuccessResult.class == otherClass) {
            SuccessResult result = (SuccessResult) other;
            return this.outputData.equals(result.outputData);
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      int classHash = SuccessResult.class.getName().hashCode() * 31;
      return this.outputData.hashCode() + classHash;
   }

   @Override
   public String toString() {
      return "Success {mOutputData=" + this.outputData + '}';
   }
}
