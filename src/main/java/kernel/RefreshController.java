package kernel;

import ui.refresh.RefreshComponent;

/**
 * What a refresh header or footer may ask of its layout (SmartRefreshLayout's RefreshKernel).
 */
public interface RefreshController {
    void setComponentWeight(RefreshComponent component, int weight);
}
