// Stand-in for the Kuaishou ad request scene.
package com.kwad.sdk.api;

public final class KsScene {
    public long posId;
    public int width;
    public int height;
    public int adNum;

    public static final class Builder {
        private final KsScene scene = new KsScene();

        public Builder(long posId) {
            scene.posId = posId;
        }

        public Builder width(int width) {
            scene.width = width;
            return this;
        }

        public Builder height(int height) {
            scene.height = height;
            return this;
        }

        public Builder adNum(int adNum) {
            scene.adNum = adNum;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
