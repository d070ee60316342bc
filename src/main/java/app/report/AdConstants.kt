/*
 * The ordinal is what is sent, so reordering or inserting constants changes the reported values;
 * for example, NATIVE is 2.
 */
package app.report

/** Ad types of the ad funnel events; AdEventReporter sends the ordinal. */
enum class AdConstants {
    SPLASH_AD_TYPE,
    INTERSTITIAL,
    NATIVE,
    REWARD_VIDEO
}
