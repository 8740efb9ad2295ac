// Stand-in for the Facebook SDK: Model, an on-device model that is never loaded.
package com.facebook.appevents.ml;

public final class Model {
}
