/*
 * Holds two process-wide flags in static fields that are set through the shared INSTANCE; they are
 * not persisted and reset to false when the process restarts.
 */
package com.teldato.recoverdeletedmessages.managers;

public final class PremiumVisitorManager {
   public static final PremiumVisitorManager INSTANCE = new PremiumVisitorManager();
   public static boolean premiumAutoVisited;
   public static boolean howItWorksShown;

   public final void setPremiumAutoVisited(boolean set) {
      premiumAutoVisited = set;
   }

   public final void setHowItWorksShown(boolean set) {
      howItWorksShown = set;
   }
}
