// Stand-in for RuStore imaging's request target.
package ru.rustore.sdk.imaging.internal;

import ru.rustore.sdk.imaging.model.ImageRequest;

public interface a_2 {
    void a(ImageRequest request);
}
