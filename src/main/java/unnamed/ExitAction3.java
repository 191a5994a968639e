package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

public class ExitAction3 implements Action {

  final TermScreen screen;

  ExitAction3(TermScreen screen) {
    this.screen = screen;
  }

  /**
   * Ends the whole MIDlet through its static instance, whatever screen is showing.
   */
  public void run() {
    OlaMEMIDlet.instance.notifyDestroyed();
  }
}
