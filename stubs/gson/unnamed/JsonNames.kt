// Stand-in names for Gson's JSON tree: an object and an array, the served Gson classes.
package unnamed

typealias JsonMap = com.google.gson.JsonObject
typealias JsonList = com.google.gson.JsonArray
