// Stand-in for an empty result holder whose one shared default instance stands for "no result".
package unnamed

/** An empty result; the shared default instance stands for "no result". */
class ResultHolder
