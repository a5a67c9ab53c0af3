/*
 * Empty interface that HiltGalleryFragmentBase.inject() casts its generated component to.
 */
package app.wallpapers.unicorn.view.my_gallery;

public interface GalleryComponent {
}
