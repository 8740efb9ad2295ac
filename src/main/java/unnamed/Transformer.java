package unnamed;

public interface Transformer {
    Object transform(ViewModel viewModel);
}
