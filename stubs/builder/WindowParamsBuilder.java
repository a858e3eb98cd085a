// Stand-in for FIAM display's InAppMessageLayoutConfig.Builder: each setter writes one value into result.
package builder;

import layout.WindowParams;

public final class WindowParamsBuilder {
  public final WindowParams result = new WindowParams();

  public WindowParamsBuilder setWidthWeight(float value) { result.widthWeight = value; return this; }
  public WindowParamsBuilder setHeightWeight(float value) { result.heightWeight = value; return this; }
  public WindowParamsBuilder setMaxHeight(int value) { result.maxHeight = value; return this; }
  public WindowParamsBuilder setMaxWidth(int value) { result.maxWidth = value; return this; }
  public WindowParamsBuilder setGravity(int value) { result.gravity = value; return this; }
  public WindowParamsBuilder setWindowFlags(int value) { result.windowFlags = value; return this; }
  public WindowParamsBuilder setWindowWidth(int value) { result.windowWidth = value; return this; }
  public WindowParamsBuilder setWindowHeight(int value) { result.windowHeight = value; return this; }
  public WindowParamsBuilder setBackgroundEnabled(Boolean value) { result.backgroundEnabled = value; return this; }
  public WindowParamsBuilder setAnimate(Boolean value) { result.animate = value; return this; }
  public WindowParamsBuilder setAutoDismiss(Boolean value) { result.autoDismiss = value; return this; }
}
