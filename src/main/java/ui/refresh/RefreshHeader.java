/*
 * Refresh component used as a header, adding nothing beyond the base contract.
 */
package ui.refresh;

public interface RefreshHeader extends RefreshComponent {
}
