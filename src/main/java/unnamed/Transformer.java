package unnamed;

import androidx.lifecycle.ViewModel;

public interface Transformer {
    Object transform(ViewModel viewModel);
}
