package unnamed;

public final class AdRequestBuilder extends ads_mobile_sdk.xs0 {
   public final void setDuration(long duration) {
      this.copyOnWrite();
      ads_mobile_sdk.id message = (ads_mobile_sdk.id)this.instance;
      // mark the field as present, then store the value
      ads_mobile_sdk.id.D(message, ads_mobile_sdk.id.o(message) | 0x80000);
      ads_mobile_sdk.id.c0(message, duration);
   }

   public AdRequestBuilder(ads_mobile_sdk.zs0 source) {
      super(source);
   }
}
