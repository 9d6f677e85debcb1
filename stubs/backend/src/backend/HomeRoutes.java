/* Part of the backend replacement (see Backend): the endpoints of one part of the app. */
package backend;

class HomeRoutes {
    static void register(Backend b) {
    }
}
