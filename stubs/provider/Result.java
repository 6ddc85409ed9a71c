// Stand-in for a provider client's result of a data request (renamed).
package provider;

public interface Result {
}
