/*
 * Immutable value object for a log request: two timestamps, client info, an optional numeric or
 * named log source and the list of log events. equals and hashCode use the same six fields and
 * allow nulls only for logSource and logSourceName. The quality-of-service tier is always
 * QosTier.DEFAULT, so it never tells two instances apart.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequestImpl extends LogRequest {
   public final long requestTimeMs;
   public final long requestUptimeMs;
   public final ClientInfo clientInfo;
   public final Integer logSource;
   public final String logSourceName;
   public final ArrayList logEvents;

   public LogRequestImpl(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList logEvents) {
      this.requestTimeMs = requestTimeMs;
      this.requestUptimeMs = requestUptimeMs;
      this.clientInfo = clientInfo;
      this.logSource = logSource;
      this.logSourceName = logSourceName;
      this.logEvents = logEvents;
   }

   @Override
   public final String toString() {
      return "LogRequest{requestTimeMs=" + requestTimeMs + ", requestUptimeMs=" + requestUptimeMs + ", clientInfo=" + clientInfo + ", logSource=" + logSource
              + ", logSourceName=" + logSourceName + ", logEvents=" + logEvents + ", qosTier=" + QosTier.DEFAULT + "}";
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof LogRequest)) {
         return false;
      } else {
         LogRequestImpl that = (LogRequestImpl)((LogRequest)other);
         // clientInfo and logEvents are dereferenced without null checks, so both must be non-null
         // for equals to work.
         if (this.requestTimeMs == that.requestTimeMs && this.requestUptimeMs == that.requestUptimeMs && this.clientInfo.equals(that.clientInfo) && (this.logSource == null ? that.logSource == null : this.logSource.equals(that.logSource)) && (this.logSourceName == null ? that.logSourceName == null : this.logSourceName.equals(that.logSourceName)) && this.logEvents.equals(that.logEvents) && QosTier.DEFAULT.equals(QosTier.DEFAULT)) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      long requestTime = this.requestTimeMs;
      // Folds the 64-bit time into 32 bits by XORing its high and low halves, the same way
      // Long.hashCode does.
      int hash = (int)(requestTime ^ requestTime >>> 32);
      long requestUptime = this.requestUptimeMs;
      // Each step multiplies by 1000003 after an XOR. With both times 0, the value XORed with
      // clientInfo's hash is 1000003 cubed, wrapping in int arithmetic.
      hash = (((hash ^ 1000003) * 1000003 ^ (int)(requestUptime >>> 32 ^ requestUptime)) * 1000003 ^ this.clientInfo.hashCode()) * 1000003;
      Integer logSource = this.logSource;
      int nameHash = 0;
      int sourceHash;
      // A null logSource or logSourceName contributes 0, matching the null-equals-null rule in
      // equals.
      if (logSource == null) {
         sourceHash = 0;
      } else {
         sourceHash = logSource.hashCode();
      }

      hash = (hash ^ sourceHash) * 1000003;
      String logSourceName = this.logSourceName;
      if (logSourceName != null) {
         nameHash = logSourceName.hashCode();
      }

      hash = (hash ^ nameHash) * 1000003;
      // The tier's hash is mixed in last; because the tier is always DEFAULT, it adds the same
      // final XOR to every instance.
      return (this.logEvents.hashCode() ^ hash) * 1000003 ^ QosTier.DEFAULT.hashCode();
   }
}
