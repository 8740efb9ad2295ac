package unnamed

// The factories that the graph (SwitchingProvider) builds for a view model: each makes the
// view model's child components from [graph], the binding that built it, whose component and
// module give what the components take.

class ReportEntryFactory(@JvmField val graph: SwitchingProvider)

class PendingReportFactory(@JvmField val graph: SwitchingProvider)

class ReportDetailsFactory(@JvmField val graph: SwitchingProvider)

class PlayerSectionFactory(@JvmField val graph: SwitchingProvider)

class HomeSectionFactory(@JvmField val graph: SwitchingProvider)

class ProfileSectionFactory(@JvmField val graph: SwitchingProvider)

class GiftsSectionFactory(@JvmField val graph: SwitchingProvider)

class OptionsSectionFactory(@JvmField val graph: SwitchingProvider)

class PlayerQueueFactory(@JvmField val graph: SwitchingProvider)

class CheckoutStepFactory(@JvmField val graph: SwitchingProvider) : DispatcherProvider

class CatalogItemFactory(@JvmField val graph: SwitchingProvider)

class CategoryFactory(@JvmField val graph: SwitchingProvider)

class BannerFactory(@JvmField val graph: SwitchingProvider)

class TileFactory(@JvmField val graph: SwitchingProvider)

class RowFactory(@JvmField val graph: SwitchingProvider)

class SectionFactory(@JvmField val graph: SwitchingProvider)

class CardFactory(@JvmField val graph: SwitchingProvider)

class HeaderFactory(@JvmField val graph: SwitchingProvider)
