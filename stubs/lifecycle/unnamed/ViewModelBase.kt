// Stand-in name for androidx.lifecycle's ViewModel (the served jar's class), as a view-model factory makes it.
package unnamed

typealias ViewModelBase = androidx.lifecycle.ViewModel
