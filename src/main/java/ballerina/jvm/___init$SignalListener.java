package ballerina.jvm;

/**
 * Signal listener class to handle module stop.
 */
class ___init$SignalListener extends Thread {
    public ___init$SignalListener() {}

    @Override
    public void run() {
        // Runs on its own thread, so module stop happens when this listener thread is started.
        ___init.$moduleStop();
    }
}
