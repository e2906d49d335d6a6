/*
 * Declares one callback that hands an implementer the changed list of Pack items.
 */
package com.teldato.recoverdeletedmessages.managers;

import com.teldato.recoverdeletedmessages.models.Pack;

import java.util.List;

public interface OnDataChangeListener {
  void onMainCardListChanged(List<Pack> list);
}
