/*
 * MatchGroup collection with indexed group lookup through get.
 */
package kotlin.text;

import java.util.Collection;

public interface d_2 extends Collection<MatchGroup>, markers.CollectionMarker {

  public MatchGroup get(int i);

}
