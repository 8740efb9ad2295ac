/*
 * Interface that exposes two typed values through getFirst and getSecond.
 */
package unnamed;

public abstract interface ProviderPair {
    public abstract ads_mobile_sdk.gk2 getSecond();

    public abstract ads_mobile_sdk.t41 getFirst();
}
