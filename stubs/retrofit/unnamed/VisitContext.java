// Stand-in for Retrofit's RequestBuilder as a ParameterHandler sees it: the request that the arguments are applied to.
package unnamed;

public class VisitContext {
}
