// Stand-in for FIAM display's InAppMessageLayoutConfig: the values its Builder sets (null until set).
package layout;

import builder.WindowParamsBuilder;

public final class WindowParams {
  public Float widthWeight;
  public Float heightWeight;
  public Integer maxHeight;
  public Integer maxWidth;
  public Integer gravity;
  public Integer windowFlags;
  public Integer windowWidth;
  public Integer windowHeight;
  public Boolean backgroundEnabled;
  public Boolean animate;
  public Boolean autoDismiss;

  public static WindowParamsBuilder builder() {
    return new WindowParamsBuilder();
  }
}
