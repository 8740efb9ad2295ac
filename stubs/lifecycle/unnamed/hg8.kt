// Stand-in for androidx.lifecycle under the names the code uses: hg8 the view-model lazy, jg8 the factory, f7 the provider (the served jars' classes).
package unnamed

typealias hg8<VM> = androidx.lifecycle.ViewModelLazy<VM>

typealias jg8 = androidx.lifecycle.ViewModelProvider.Factory

typealias f7 = androidx.lifecycle.ViewModelProvider
