/*
 * Groups consent categories: STORAGE covers ad storage and analytics storage, and DMA covers ad
 * user data only.
 */
package unnamed;

public enum ConsentType {
   STORAGE(ConsentCategory.AD_STORAGE, ConsentCategory.ANALYTICS_STORAGE),
   DMA(ConsentCategory.AD_USER_DATA);

   public final ConsentCategory[] consentTypes;

   private ConsentType(ConsentCategory... consentTypes) {
      this.consentTypes = consentTypes;
   }
}
