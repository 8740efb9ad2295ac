/*
 * Mutable holder of sixteen UI handles, each a ContentHandle or a ViewHandle, for the loading,
 * empty, error, list and other view parts; the fields are public and start out null.
 */
package unnamed;

public final class ViewState implements UiState {
    public ContentHandle loadingView;
    public ContentHandle emptyView;
    public ViewHandle errorView;
    public ViewHandle listView;
    public ContentHandle headerView;
    public ViewHandle footerView;
    public ContentHandle toolbarView;
    public ViewHandle progressView;
    public ContentHandle dialogView;
    public ViewHandle badgeView;
    public ViewHandle iconView;
    public ViewHandle imageView;
    public ViewHandle titleView;
    public ViewHandle subtitleView;
    public ViewHandle primaryButton;
    public ViewHandle secondaryButton;
}
