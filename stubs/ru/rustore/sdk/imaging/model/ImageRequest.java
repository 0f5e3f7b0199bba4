// Stand-in for RuStore imaging's ImageRequest.
package ru.rustore.sdk.imaging.model;

public class ImageRequest {
}
