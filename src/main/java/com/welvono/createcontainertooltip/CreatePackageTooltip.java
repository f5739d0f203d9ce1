/*
 * Holds the shared identifier, display name and logger, and the private constructor keeps the
 * class from being instantiated.
 */
package com.welvono.createcontainertooltip;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CreatePackageTooltip {
  public static final String ID = "createcontainertooltip";
  public static final String NAME = "Create Container Tooltip";
  public static final Logger LOGGER = LoggerFactory.getLogger(NAME);

  private CreatePackageTooltip() {}
}
