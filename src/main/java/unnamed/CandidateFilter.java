/*
 * Two yes/no checks on one candidate: whether it is blocked, and whether it is eligible.
 */
package unnamed;

public interface CandidateFilter {
    boolean isBlocked(ads_mobile_sdk.ci2 candidate);

    boolean isEligible(ads_mobile_sdk.ci2 candidate);
}
