/*
 * Holds device and advertising identifiers as nullable, mutable properties, each mapped by
 * @JsonField to its own wire key; every property defaults to null, so any subset can be filled in.
 */
package unnamed

/**
 * As a data class, equals, hashCode, toString and copy cover all fifteen properties, so two
 * instances are equal only when every identifier matches, nulls included.
 */
data class PersonallyIdentifiableInformation(
  @JsonField("pvid")
  var appSetId: String? = null,

  @JsonField("pvid_s")
  var appSetIdScope: Int? = null,

  @JsonField("paidv1_id_android")
  var perAppIdV1: String? = null,

  @JsonField("paidv1_creation_time_android")
  var paidV1CreationTimeMilliseconds: Long? = null,

  @JsonField("paidv1_creation_time_android_seconds")
  var paidV1CreationTimeSeconds: Long? = null,

  @JsonField("paidv2_id_android")
  var perAppIdV2: String? = null,

  @JsonField("paidv2_creation_time_android")
  var paidV2CreationTimeMilliseconds: Long? = null,

  @JsonField("paidv2_user_option_android")
  var paidV2UserOption: Boolean? = null,

  @JsonField("paidv2_pub_option_android")
  var paidV2PubOption: Boolean? = null,

  @JsonField("rdid")
  var adId: String? = null,

  @JsonField("is_lat")
  var isLimitedAdTracking: Boolean? = null,

  @JsonField("idtype")
  var idTypeParameter: String? = null,

  @JsonField("adsid")
  var adsId: String? = null,

  @JsonField("afai")
  var amazonFireAdId: String? = null,

  @JsonField("is_afai_lat")
  var isAmazonFireAdIdLimitAdTracking: Boolean? = null
)
