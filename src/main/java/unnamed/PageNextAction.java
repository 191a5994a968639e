/*
 * Advances the owner one page, then re-lays its items at the Y that nextPageY gives.
 */
package unnamed;

public class PageNextAction implements Action{

     final SaveListScreen owner;

     PageNextAction(SaveListScreen owner) {
          this.owner = owner;
     }

     public void run() {
          SaveListScreen.nextPage(owner);
          owner.placeItems(13, SaveListScreen.nextPageY(owner));
     }

}
