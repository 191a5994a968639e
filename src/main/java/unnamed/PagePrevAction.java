/*
 * Moves the owner back one page, then re-lays its items at the Y that prevPageY gives.
 */
package unnamed;

public class PagePrevAction implements Action{

     final SaveListScreen owner;

     PagePrevAction(SaveListScreen owner) {
          this.owner = owner;
     }

     public void run() {
          SaveListScreen.prevPage(owner);
          owner.placeItems(13, SaveListScreen.prevPageY(owner));
     }

}
