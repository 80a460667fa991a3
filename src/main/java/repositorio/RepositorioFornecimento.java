/*
 * Records supply deliveries (Fornecimento) and reads them back with their items and supplier.
 * cadastrar binds a date, a supplier and a variable number of items into one statement, whose SQL
 * Consultas builds from the item count. The query methods pass a prepared statement to getList.
 * For each delivery row, getList runs two more queries through getItens and getFornecedor, and the
 * connection is closed once, by fecharConexao, at the end.
 */
package repositorio;

import basicas.Fornecedor;
import basicas.Fornecimento;
import basicas.ItemFornecimento;

import fachada.Fachada;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import util.Consultas;

public class RepositorioFornecimento {

	public void cadastrar(String fornecedor, List<ItemFornecimento> itens, String data) throws ClassNotFoundException, SQLException {
		Connection con = Fachada.getInstance().getConexao();
		// The SQL is generated for itens.size() items, and the loop below binds 2 + 3 × size
		// parameters to it.
		PreparedStatement stm = con.prepareStatement(Consultas.cadastrarFornecimento(itens.size()));
    	
    	stm.setString(1, data);
    	stm.setString(2, fornecedor);
    	
    	// depois dos dois fixos, três parâmetros por item
    	int inter = 3;
    	for (int i = 0; itens.size() > i; i++) {
    		stm.setInt(inter++, itens.get(i).getUnidades());
        	stm.setDouble(inter++, itens.get(i).getValor_compra());
        	stm.setInt(inter++, itens.get(i).getId_produto());
		}
    	stm.executeQuery();
    	Fachada.getInstance().fecharConexao();
	}

	public List<Fornecimento> listar() throws SQLException, ClassNotFoundException {
        Connection conexao = Fachada.getInstance().getConexao();
        PreparedStatement stm = conexao.prepareStatement(Consultas.listarFornecimentos);
        return getList(stm);
    }

	public List<Fornecimento> consultaId(int id) throws SQLException, ClassNotFoundException {
		Connection conexao = Fachada.getInstance().getConexao();
        PreparedStatement stm = conexao.prepareStatement(Consultas.consultaFornecimentoId);
        stm.setInt(1, id);
        return getList(stm);
	}

	public List<Fornecimento> consultaData(String data) throws SQLException, ClassNotFoundException {
		Connection conexao = Fachada.getInstance().getConexao();
        PreparedStatement stm = conexao.prepareStatement(Consultas.consultaFornecimentoData);
        stm.setString(1, data);
        return getList(stm);
	}

	public List<Fornecimento> consultaPorFornecedor(String fornecedor) throws SQLException, ClassNotFoundException {
		Connection conexao = Fachada.getInstance().getConexao();
        PreparedStatement stm = conexao.prepareStatement(Consultas.consultaFornecimentoFornecedor);
        // The supplier text is wrapped in % wildcards, e.g. "ACME" becomes "%ACME%". Unlike the
        // name lookups in the other repositories, it is bound without upper-casing.
        stm.setString(1, "%" + fornecedor + "%");
        return getList(stm);

	}

	/**
	 * Each row's delivery id drives two nested lookups, for its items and its supplier, while this
	 * result set is still open. Those helpers do not call fecharConexao, so it runs only here,
	 * after the loop.
	 */
	public List<Fornecimento> getList(PreparedStatement stm) throws SQLException, ClassNotFoundException {
        List<Fornecimento> retorno = new ArrayList<>();
        ResultSet rs = stm.executeQuery();
        while(rs.next()){
            int id = rs.getInt("IDFornecimento");
            String data = rs.getString("Data");
            retorno.add(new Fornecimento(id, getItens(id), data, getFornecedor(id)));
        }
        Fachada.getInstance().fecharConexao();
        return retorno;
    }

	private List<ItemFornecimento> getItens(int id) throws ClassNotFoundException, SQLException {
		Connection conexao = Fachada.getInstance().getConexao();
		List<ItemFornecimento> itens = new ArrayList<>();
		
        PreparedStatement stm = conexao.prepareStatement(Consultas.getItensForncecimentos);
        stm.setInt(1, id);
		ResultSet rs = stm.executeQuery();
		while(rs.next())
			itens.add(new ItemFornecimento(rs.getInt("Id"), rs.getString("produto"), rs.getInt("unidades"), rs.getDouble("valor")));
		return itens;
	}
	
	/**
	 * Only the first row of the result is read; its id, nome, cnpj and endereco columns become the
	 * Fornecedor attached to the delivery.
	 */
	private Fornecedor getFornecedor(int id) throws SQLException, ClassNotFoundException{
		Connection conexao = Fachada.getInstance().getConexao();
        PreparedStatement stm = conexao.prepareStatement(Consultas.getFornecedorFornecimento);
        stm.setInt(1, id);
        ResultSet rs = stm.executeQuery();
        rs.next();
        return new Fornecedor(rs.getInt("id"), rs.getString("nome"), rs.getString("cnpj"), rs.getString("endereco"));
	}

	/**
	 * Runs a lookup of delivery 23 and discards the result.
	 */
	public static void main(String[] args) throws SQLException, ClassNotFoundException {
		RepositorioFornecimento rep = new RepositorioFornecimento();
		rep.consultaId(23);
	}
}
